/*
 * Enumerates mission conditions, each bound by Gson's @SerializedName to a JSON string, with a
 * cached Kotlin EnumEntries list of constants exposed through getEntries.
 */
package com.lanvonor.domain.common.model.mission;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Condition {
    @SerializedName("specific_try_count")
    SPECIFY_TRY_COUNT,
    @SerializedName("tap_complete")
    TAP_COMPLETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
