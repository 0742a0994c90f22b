/*
 * Pairs each life-log category constant with a fixed lower-case string key that callers read
 * through getValue rather than name().
 */
package com.lanvonor.domain.nativeAd;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LifeLogCategory {
    SLEEP("sleep"),
    STEP("step"),
    MEAL("meal"),
    WEIGHT("weight"),
    MENSTRUATION("menstruation_carousel"),
    CALORIE_CONSUMING_ACTIVITY("calorie_consuming_activity");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    LifeLogCategory(String _value) {
        value = _value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the string given in the constant's declaration, which need not match its name:
     * MENSTRUATION yields menstruation_carousel.
     */
    public final String getValue() {
        return value;
    }
}
