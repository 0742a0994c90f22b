/*
 * Enumerates activity recognition outcomes, each paired with a short string from getValue, so
 * DENIED yields deny and GRANTED yields grant; getEntries returns a cached EnumEntries list.
 */
package com.lanvonor.domain.common.model.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActivityRecognitionResult {
    UNKNOWN("unknown"),
    DENIED("deny"),
    GRANTED("grant"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ActivityRecognitionResult(String value) {
        this.value = value;
    }

    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
