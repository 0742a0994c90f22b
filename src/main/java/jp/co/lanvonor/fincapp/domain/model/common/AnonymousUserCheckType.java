/*
 * Lists five anonymous-user check cases and exposes them through a Kotlin EnumEntries view built
 * once from values(), in declaration order.
 */
package jp.co.lanvonor.fincapp.domain.model.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnonymousUserCheckType {
    COMMON,
    TEST_RESULT,
    DIET_COACH,
    LOGOUT,
    CONNECT_DATA_SOURCE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
