/*
 * Carries only a user's sex, read from the JSON key "sex". The constructor stores the value as
 * given.
 */
package com.lanvonor.domain.common.model.graphql.main;

import com.lanvonor.domain.common.model.Sex;
import com.google.gson.annotations.SerializedName;

public final class UserPublicDTO {
    @SerializedName("sex")
    private final Sex sex;

    public UserPublicDTO(Sex sex) {
        this.sex = sex;
    }

    public final Sex getSex() {
        return sex;
    }
}
