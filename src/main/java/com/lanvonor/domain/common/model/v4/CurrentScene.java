/*
 * Lists the current-scene values, each paired with the lowercase string the server uses for it.
 * getServerString returns that string, and getEntries exposes the fixed list of constants.
 */
package com.lanvonor.domain.common.model.v4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CurrentScene {
    ONBOARDING_COMPLETED("onboarding_completed");

    private static final EnumEntries<CurrentScene> ENTRIES = EnumEntriesKt.enumEntries(values());

    CurrentScene(String serverString) {
        this.serverString = serverString;
    }

    private final String serverString;

    public static EnumEntries<CurrentScene> getEntries() {
        return ENTRIES;
    }

    public final String getServerString() {
        return serverString;
    }
}
