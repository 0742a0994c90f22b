/*
 * Mirrors FiChatMessageType's three constants, but TEXT maps to the string "message" instead of
 * "text", while image and stamp match.
 */
package com.lanvonor.domain.fichat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum V1ChatMessageType {
    IMAGE("image"),
    TEXT("message"),
    STAMP("stamp");

    /**
     * Created once from values(), so getEntries always hands back the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String contentType;

    V1ChatMessageType(String contentType) {
        this.contentType = contentType;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getContentType() {
        return contentType;
    }
}
