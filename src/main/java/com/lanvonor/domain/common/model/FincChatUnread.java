/*
 * Unread message count read from the "unread_count" key; it reads as 0 when the key is absent.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincChatUnread {
    @SerializedName("unread_count")
    public final int unreadCount;
    public FincChatUnread(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
