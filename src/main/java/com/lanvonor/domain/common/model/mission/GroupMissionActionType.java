/*
 * Enumerates group mission action kinds; Gson maps each constant to its @SerializedName string,
 * and getEntries returns a Kotlin EnumEntries list built once.
 */
package com.lanvonor.domain.common.model.mission;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GroupMissionActionType {
    @SerializedName("individual_action")
    GROUP_INDIVIDUAL_ACTION,
    @SerializedName("member_count_action")
    GROUP_MEMBER_COUNT_ACTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
