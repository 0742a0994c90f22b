/*
 * Holds FincUserBasicInfo entries read from the users key. The list is null if the key is absent.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincUsers {
    @SerializedName("users")
    public final List<FincUserBasicInfo> users;

    public FincUsers(List<FincUserBasicInfo> users) {
        this.users = users;
    }
}
