/*
 * Enumerates three mission states and exposes them through getEntries() as a Kotlin EnumEntries
 * list built once from values().
 */
package jp.co.lanvonor.fincapp.domain.model.missions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MissionStatus {
    IN_PROGRESS,
    COMPLETE,
    FINISH;

    public static EnumEntries<MissionStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
