/*
 * Enumerates the kinds of featured carousel data, content or advertising, plus UNKNOWN; Gson maps
 * each via @SerializedName, and the enum is Serializable and exposes a cached EnumEntries list.
 */
package com.lanvonor.domain.common.model.newtrial;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FincCarouselFeaturedDataType implements Serializable {
    @SerializedName("content")
    CONTENT,
    @SerializedName("advertising")
    ADVERTISING,
    @SerializedName("")
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
