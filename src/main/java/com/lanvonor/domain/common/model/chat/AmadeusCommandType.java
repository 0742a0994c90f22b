/*
 * Lists the one chat command type, bound to its JSON string. getEntries returns an EnumEntries
 * list built once from values() at class load.
 */
package com.lanvonor.domain.common.model.chat;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AmadeusCommandType {
    @SerializedName("amadeus_team_members_confirmation")
    AMADEUS_TEAM_MEMBERS_CONFIRMATION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
