/*
 * Four plan states, with the constant list built once through Kotlin's enumEntries and handed out
 * shared by getEntries.
 */
package co.jp.lanvonor.domain.subscription;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserPlanStatus {
    ACTIVE,
    APPLIED,
    EXPIRED,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
