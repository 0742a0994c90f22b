/*
 * OAuth grant types, each carrying the string getServerString returns for the server; the single
 * constant PASSWORD carries password, and getEntries returns a cached EnumEntries list.
 */
package com.lanvonor.domain.common.model.oauth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GrantType {
    PASSWORD("password");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String serverString;

    GrantType(String value) {
        serverString = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getServerString() {
        return serverString;
    }
}
