/*
 * Names the four directions passed with a message id to RoomMessageRepository.fetchList, plus a
 * Kotlin-style entries list built once from values().
 */
package com.lanvonor.domain.newchat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FetchMessagesDirection {
    NEXT,
    PREVIOUS,
    AROUND,
    NONE;

    private static final EnumEntries<FetchMessagesDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FetchMessagesDirection> getEntries() {
        return $ENTRIES;
    }
}
