/*
 * Defines the three horizontal text placements and caches their entries list once.
 */
package jp.co.lanvonor.fincapp.domain.model.snap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HorizontalTextAlignment {
    LEFT,
    CENTER,
    RIGHT;

    /**
     * Filled once at class load, in declaration order.
     */
    private static final EnumEntries<HorizontalTextAlignment> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HorizontalTextAlignment> getEntries() {
        return entries;
    }
}
