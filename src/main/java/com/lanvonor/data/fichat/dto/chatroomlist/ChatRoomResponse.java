/*
 * Enumerates chat room kinds, each paired with the string the server uses for it, with UNKNOWN as
 * a catch-all. The entries list is built once from values() and shared through getEntries.
 */
package com.lanvonor.data.fichat.dto.chatroomlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChatRoomResponse {
    GROUP("group_chat_room"),
    CHAT_COACHING("chat_coaching_room"),
    USER("chat_direct_room"),
    OFFICIAL_ACCOUNT("chat_direct_with_official_account_room"),
    ADMIN("chat_direct_with_admin_room"),
    UNKNOWN("");

    private static final EnumEntries<ChatRoomResponse> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Wire string for this room kind.
     */
    private final String value;

    ChatRoomResponse(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<ChatRoomResponse> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
