/*
 * User list read from the "users" key, which may be null when the key is missing. The constructor
 * takes paging arguments but keeps only the list.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincChatUsers {
    @SerializedName("users")
    @Nullable public final List<FincChatMember> users;

    public FincChatUsers(@Nullable List<FincChatMember> users, int currentPage, int nextPage, boolean endFlag) {
        this.users = users;
    }
}
