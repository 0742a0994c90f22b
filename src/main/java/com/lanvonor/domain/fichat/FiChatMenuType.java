/*
 * Enumerates the chat room menu entries, each tagged with a fixed integer id that runs from 1 to 8
 * in declaration order; getId exposes that number.
 */
package com.lanvonor.domain.fichat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FiChatMenuType {
    SOCIAL_GROUP_INVITATION(1),
    SOCIAL_GROUP_MEMBER(2),
    SOCIAL_GROUP_SETTING(3),
    RANKING(4),
    NOTIFICATION_SETTING(5),
    USER_BLOCK(6),
    GROUP_INVITATION(7),
    LEAVING_COMMUNITY(8);

    /**
     * Caches the constants once as an EnumEntries list built from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    FiChatMenuType(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return id;
    }
}
