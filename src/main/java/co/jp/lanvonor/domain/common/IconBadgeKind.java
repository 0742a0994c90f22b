/*
 * Badge kinds for a user icon, each tied to a string code, with NONE meaning no badge.
 */
package co.jp.lanvonor.domain.common;

import androidx.annotation.Nullable;

import java.io.Serializable;

public enum IconBadgeKind implements Serializable {
    NONE(null),
    FiNCREW("fincrew"),
    AMBASSADOR("ambassador"),
    FiNC_GIRL("finc_girls"),
    FiNC_OFFICIAL("finc_official");

    private final String kind;

    IconBadgeKind(String kind) {
        this.kind = kind;
    }

    /**
     * Maps a code back to its constant; null or any unrecognised code, including one in different
     * letter case, yields NONE, so callers always get a non-null value.
     */
    public static IconBadgeKind convertToIconBadge(@Nullable String kind) {
        if (kind == null) {
            return NONE;
        }
        switch (kind) {
            case "fincrew":
                return FiNCREW;
            case "finc_girls":
                return FiNC_GIRL;
            case "ambassador":
                return AMBASSADOR;
            case "finc_official":
                return FiNC_OFFICIAL;
            default:
                return NONE;
        }
    }

    /**
     * Returns the code given to the constant, which is null for NONE.
     */
    public String getKind() {
        return kind;
    }
}
