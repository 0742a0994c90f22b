/*
 * Lists the content types a quoted chat message can have, bound to lowercase JSON strings.
 * getEntries returns a list built once from values().
 */
package com.lanvonor.domain.common.model.chat;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuotedMessageType {
    @SerializedName("text")
    TEXT,
    @SerializedName("image")
    IMAGE,
    @SerializedName("stamp")
    STAMP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
