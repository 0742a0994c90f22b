/*
 * Enumerates mission action kinds by the same two JSON strings GroupMissionActionType uses; Gson
 * maps each via @SerializedName, and getEntries returns a cached EnumEntries list.
 */
package com.lanvonor.domain.common.model.mission;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MissionActionType {
    @SerializedName("individual_action")
    INDIVIDUAL_ACTION,
    @SerializedName("member_count_action")
    MEMBER_COUNT_ACTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
