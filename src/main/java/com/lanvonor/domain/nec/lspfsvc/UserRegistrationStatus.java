/*
 * Four registration states emitted by the lspfsvc repository calls; getEntries returns one shared
 * list in declaration order, with VERIFIED first and UNDEFINED last.
 */
package com.lanvonor.domain.nec.lspfsvc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserRegistrationStatus {
    VERIFIED,
    NOT_VERIFIED,
    NOT_VALID,
    UNDEFINED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
