package com.lanvonor.domain.meal.top;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Names the meal record states: none recorded, recorded, or unknown.
 */
public enum MealRecordState {
    NO_RECORD,
    RECORDED,
    UNKNOWN;

    /**
     * Built once from values(), so getEntries returns the same list each call.
     */
    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MealRecordState> getEntries() {
        return $ENTRIES;
    }
}
