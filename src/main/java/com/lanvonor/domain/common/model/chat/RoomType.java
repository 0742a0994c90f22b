/*
 * Lists chat room types, bound to the JSON strings "broadcast_post" and "social_group". getEntries
 * returns a list built once from values() at class load.
 */
package com.lanvonor.domain.common.model.chat;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoomType {
    @SerializedName("broadcast_post")
    BROADCAST_POST,
    @SerializedName("social_group")
    SOCIAL_GROUP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
