/*
 * Defines the three vertical text placements and caches their entries list once.
 */
package jp.co.lanvonor.fincapp.domain.model.snap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerticalTextAlignment {
    TOP,
    CENTER,
    BOTTOM;

    /**
     * Filled once at class load, in declaration order.
     */
    private static final EnumEntries<VerticalTextAlignment> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VerticalTextAlignment> getEntries() {
        return entries;
    }
}
