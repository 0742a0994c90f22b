package com.lanvonor.domain.lifelog.calorieconsumingactivity;

/**
 * Shared Source with a null value. The private constructor makes INSTANCE the only instance, so it
 * can be compared by identity.
 */
public final class UnknownSource extends Source {
    public static final UnknownSource INSTANCE = new UnknownSource();

    private UnknownSource() {
        super(null);
    }
}
