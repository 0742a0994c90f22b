/*
 * Groups users under one tag: the tag id and name, a counter and the users list.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincTagCategoryUser {

    @SerializedName("tag_id")
    public final int tagId;

    @SerializedName("tag_name")
    public final String tagName;

    /**
     * Taken from counter as given; nothing checks it against the size of usersInfoList.
     */
    @SerializedName("counter")
    public final int counter;

    @SerializedName("users")
    public final List<FincUserInfo> usersInfoList;

    public FincTagCategoryUser(int tagId, String tagName, int counter, List<FincUserInfo> usersInfoList) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.counter = counter;
        this.usersInfoList = usersInfoList;
    }
}
