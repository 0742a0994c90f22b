/*
 * Two-state enum whose getEntries returns a Kotlin EnumEntries list, built once from values() in
 * declaration order.
 */
package com.lanvonor.domain.fitStats;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FitStatsRegistrationState {
    REGISTERED,
    UNREGISTERED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
