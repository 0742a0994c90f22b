/*
 * Wraps the user's height from the "height" key as a nullable Float, so a missing value stays null
 * instead of becoming 0.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class UserCurrentHeight {
    @SerializedName("height")
    @Nullable
    private final Float height;

    public UserCurrentHeight(@Nullable Float height) {
        this.height = height;
    }

    @Nullable
    public Float getHeight() {
        return height;
    }
}
