/*
 * Enumerates how an app start proceeds, from signing in to skipping as a guest, each paired with a
 * fixed snake_case string. getEntries returns a list built once from values(), in declaration
 * order.
 */
package com.lanvonor.domain.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppStartType {
    LINE("line"),
    ANONYMOUS("anonymous"),
    SIGN_IN("sign_in"),
    EMAIL("email"),
    SKIP_WITH_EMAIL("skip_with_email"),
    SKIP_AS_GUEST("skip_as_guest");

    private static final EnumEntries<AppStartType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    // Value sent to the server
    private final String serverString;

    AppStartType(String serverString) {
        this.serverString = serverString;
    }

    public static EnumEntries<AppStartType> getEntries() {
        return $ENTRIES;
    }

    public final String getServerString() {
        return serverString;
    }
}
