/*
 * Two design types that Gson maps from the strings "media" and "cards"; getEntries returns the
 * constants in declaration order as a list built once.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TryTabDesignType {
    @SerializedName("media")
            MEDIA,
    @SerializedName("cards")
            CARDS;

    public static EnumEntries<TryTabDesignType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
