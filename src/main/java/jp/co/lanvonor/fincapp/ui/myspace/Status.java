/*
 * Defines three states, InProgress, Success and Failure, and exposes them in declaration order as
 * an EnumEntries list through getEntries.
 */
package jp.co.lanvonor.fincapp.ui.myspace;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    InProgress,
    Success, Failure ;

    private static final EnumEntries<Status> $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<Status> getEntries() {
        return $ENTRIES;
    }
}
