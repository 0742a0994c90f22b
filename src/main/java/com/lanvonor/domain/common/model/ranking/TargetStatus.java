/*
 * Ranking target statuses, each paired with the server string getServerString returns; the three
 * constants follow one another in time, and getEntries returns a cached EnumEntries list.
 */
package com.lanvonor.domain.common.model.ranking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TargetStatus {
    // 開始時刻が未来の状態
    AWAITING_START("awaiting_start"),
    // 開始後・終了までの状態
    STARTED("started"),
    // 終了時刻を過ぎた状態
    FINISHED("finished"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    TargetStatus(final String value) {
        this.serverString = value;
    }

    private final String serverString;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getServerString() {
        return this.serverString;
    }
}
