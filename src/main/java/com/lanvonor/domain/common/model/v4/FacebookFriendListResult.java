/*
 * Carries one page of friend records, read from the JSON key data, with an Integer cursor for
 * paging. Both fields are set only by the constructor or by Gson, and no setters exist.
 */
package com.lanvonor.domain.common.model.v4;

import com.lanvonor.domain.common.model.UserPublicInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * カーソルを使用した、Facebook友達情報結果
 */
public class FacebookFriendListResult {
    public FacebookFriendListResult(Integer cursor, List<UserPublicInfo> friends) {
        this.cursor = cursor;
        this.friends = friends;
    }

    private Integer cursor;

    @SerializedName("data")
    private List<UserPublicInfo> friends;

    public Integer getCursor() {
        return cursor;
    }

    public List<UserPublicInfo> getFriends() {
        return friends;
    }
}
