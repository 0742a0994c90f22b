/*
 * Lists the group types, bound to the JSON strings "social_group", "community" and "team".
 * getEntries returns an EnumEntries list built once from values() at class load.
 */
package com.lanvonor.domain.common.model.grouper;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GrouperGroupType {
    @SerializedName("social_group")
    SOCIAL_GROUP,
    @SerializedName("community")
    COMMUNITY,
    @SerializedName("team")
    TEAM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
