/*
 * Three in-app purchase outcomes, succeeded, canceled or error, each carrying the lowercase string
 * getType returns; getEntries exposes a Kotlin EnumEntries list created once from values().
 */
package com.lanvonor.domain.common.model.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DidInAppPurchaseResultCode {
    SUCCEEDED("succeeded"),
    CANCELED("canceled"),
    ERROR("error"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    DidInAppPurchaseResultCode(String type) {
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
