/*
 * Wraps the count of new arrivals from the JSON key new_arrivals_count.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincNewArrivalCount {
    @SerializedName("new_arrivals_count")
    public final int count;

    public FincNewArrivalCount(int count) {
        this.count = count;
    }

    /**
     * Returns a boxed Boolean that is true only for a positive count, so zero or a negative count
     * gives false.
     */
    public Boolean hasNewArrivals() {
        return count > 0;
    }
}
