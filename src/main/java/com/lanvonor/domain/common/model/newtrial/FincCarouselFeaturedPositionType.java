/*
 * Enumerates featured carousel positions, top or middle, plus UNKNOWN, each tied by
 * @SerializedName to a JSON string; getEntries returns the EnumEntries list built once from
 * values().
 */
package com.lanvonor.domain.common.model.newtrial;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FincCarouselFeaturedPositionType implements Serializable {
    @SerializedName("top")
    TOP,
    @SerializedName("middle")
    MIDDLE,
    @SerializedName("")
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
