/*
 * Holds three mileage values read from JSON: the running total, the day's mileage and the day's
 * actual mileage. They are public final ints, set once and never derived from each other.
 */
package com.lanvonor.domain.common.model.mall;

import com.google.gson.annotations.SerializedName;

public class FincWellnessMileage {
    @SerializedName("total_mileage")
    public final int totalMileage;

    @SerializedName("day_mileage")
    public final int dayMileage;

    @SerializedName("day_actual_mileage")
    public final int dayActualMileage;

    public FincWellnessMileage(int totalMileage, int dayMileage, int dayActualMileage) {
        this.totalMileage = totalMileage;
        this.dayMileage = dayMileage;
        this.dayActualMileage = dayActualMileage;
    }
}
