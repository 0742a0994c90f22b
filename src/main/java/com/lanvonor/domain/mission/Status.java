/*
 * Three mission states. getEntries returns an EnumEntries list that is built once from values(),
 * in declaration order, and then cached.
 */
package com.lanvonor.domain.mission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    IN_PROGRESS,
    COMPLETE,
    FINISH;

    private static final EnumEntries<Status> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
        return $ENTRIES;
    }
}
