/*
 * Month number from 1 to 12; the constructor throws an AssertionError for any value out of range,
 * so new Month(13) never returns.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.IntRange;

public final class Month {

    public final int getValue() {
        return value;
    }

    private final int value;

    public Month(@IntRange(from = 1, to = 12) int value) {
        this.value = value;
        if (1 <= value && value <= 12) {
            return;
        }

        throw new AssertionError(value + " range should from 1 to 12");
    }
}
