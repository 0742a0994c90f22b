/*
 * Three-value request state, where getEntries exposes the constants as a read-only Kotlin
 * EnumEntries list built once from values().
 */
package co.jp.lanvonor.data.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
        return $ENTRIES;
    }
}
