/*
 * Holds one page of user search results for a tag: the users, the tag id, the page number and
 * whether another page exists.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincSearchUsersList {

    @SerializedName("users")
    public final List<FincUserInfo> usersList;

    @SerializedName("tag_id")
    public final int tagId;

    @SerializedName("page")
    public final int page;

    /**
     * When false, there is no further page to request after this one.
     */
    @SerializedName("has_next_page")
    public final boolean hasNextPage;

    public FincSearchUsersList(List<FincUserInfo> usersList, int tagId, int page, boolean hasNextPage) {
        this.usersList = usersList;
        this.tagId = tagId;
        this.page = page;
        this.hasNextPage = hasNextPage;
    }

}
