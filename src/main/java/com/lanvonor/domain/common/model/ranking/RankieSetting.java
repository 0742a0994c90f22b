/*
 * Holds one ranking setting, the maximum marking count, which Gson reads from max_marking_count
 * and getMaxMarkingCount returns as an int.
 */
package com.lanvonor.domain.common.model.ranking;

import com.google.gson.annotations.SerializedName;

public final class RankieSetting {
    @SerializedName("max_marking_count")
    private final int maxMarkingCount;

    public RankieSetting(final int maxMarkingCount) {
        this.maxMarkingCount = maxMarkingCount;
    }

    public final int getMaxMarkingCount() {
        return this.maxMarkingCount;
    }
}
