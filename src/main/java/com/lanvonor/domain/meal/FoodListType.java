/*
 * Names the two food list kinds: recorded foods and searched foods.
 */
package com.lanvonor.domain.meal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum FoodListType {
    RECORDED,
    SEARCHED;

    /**
     * Built once from values(), so getEntries hands out one shared list.
     */
    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FoodListType> getEntries() {
        return $ENTRIES;
    }
}
