/*
 * Each constant carries a numeric id that differs from its position: FEMALE has ordinal 1 but
 * sexId 2, and NONE_OF_THE_ABOVE is 0. getEntries returns a list built once.
 */
package com.lanvonor.domain.common.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Sex {
    MALE(1),
    FEMALE(2),
    NONE_OF_THE_ABOVE(0);

    Sex(int sexId) {
        this.sexId = sexId;
    }

    private final int sexId;

    public final int getSexId() {
        return sexId;
    }

    public static EnumEntries<Sex> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
