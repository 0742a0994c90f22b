/*
 * Three ad request kinds; their entries list is built once from values() and returned by
 * getEntries.
 */
package com.lanvonor.domain.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdRequestType {
    DFP,
    TAM,
    AD_MOB;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
