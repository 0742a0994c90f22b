package com.lanvonor.domain.lifelog.calorieconsumingactivity;

/**
 * Shared Amount with a null value. The private constructor makes INSTANCE the only instance, so it
 * can be compared by identity.
 */
public final class UnknownAmount extends Amount {
    public static final UnknownAmount INSTANCE = new UnknownAmount();

    private UnknownAmount() {
        super(null);
    }
}
