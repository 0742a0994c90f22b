/*
 * Two-value kind that Gson reads and writes as the JSON strings "native" and "banner".
 */
package co.jp.lanvonor.domain.aws;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Kind {
    @SerializedName("native")
    NATIVE,
    @SerializedName("banner")
    BANNER;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
