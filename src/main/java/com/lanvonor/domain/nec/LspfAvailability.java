/*
 * Two-state availability enum; getEntries returns one shared list in declaration order, AVAILABLE
 * then UNAVAILABLE.
 */
package com.lanvonor.domain.nec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LspfAvailability {
    AVAILABLE,
    UNAVAILABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
