/*
 * Names calorie states: short, over, or unknown. It has no state for a proper intake.
 */
package com.lanvonor.domain.meal.top;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum CalorieState {
    SHORT,
    OVER,
    UNKNOWN;

    /**
     * Built once from values(), so getEntries hands out one shared list.
     */
    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CalorieState> getEntries() {
        return $ENTRIES;
    }
}
