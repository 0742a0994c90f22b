/*
 * Holds a page of basic user entries with a header image URL and two paging flags. endFlag is
 * marked deprecated, while hasNextPage is not.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincUsersList {
    @SerializedName("header_image_url")
    public final String headerImageUrl;
    @SerializedName("users")
    public final List<FincUserBasicInfo> users;
    @Deprecated
    @SerializedName("end_flag")
    public final boolean endFlag;
    @SerializedName("has_next_page")
    public final boolean hasNextPage;

    public FincUsersList(String headerImageUrl, List<FincUserBasicInfo> users, boolean endFlag, boolean hasNextPage) {
        this.headerImageUrl = headerImageUrl;
        this.users = users;
        this.endFlag = endFlag;
        this.hasNextPage = hasNextPage;
    }

    /**
     * Gives false both for a null list and for an empty one, so callers need no separate null
     * check before using users.
     */
    public boolean hasUsers() {
        return users != null && !users.isEmpty();
    }
}
