/*
 * Two account upgrade outcomes, SUCCEEDED and FAILED, each carrying the lowercase string getType
 * returns; getEntries exposes a Kotlin EnumEntries list created once from values().
 */
package com.lanvonor.domain.common.model.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DidAccountUpgradeResultCode {
    SUCCEEDED("succeeded"),
    FAILED("failed"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    DidAccountUpgradeResultCode(String type) {
        this.type = type;
    }

    private final String type;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
