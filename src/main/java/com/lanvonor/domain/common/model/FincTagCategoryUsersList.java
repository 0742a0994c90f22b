/*
 * Wraps the list of per-tag user groups read from the tag_category_users key.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincTagCategoryUsersList {

    @SerializedName("tag_category_users")
    public final List<FincTagCategoryUser> usersList;

    public FincTagCategoryUsersList(List<FincTagCategoryUser> usersList) {
        this.usersList = usersList;
    }
}
