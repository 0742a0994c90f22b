/*
 * One date's step count, which the JSON may give under either steps_count or step.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincStepsDataPoint implements Serializable {

    @SerializedName("date")
    public final String date;

    @SerializedName("steps_count")
    public final int stepsCount;

    @SerializedName("step")
    public final int step;

    public FincStepsDataPoint(String date, int stepsCount, int step) {
        this.date = date;
        this.stepsCount = stepsCount;
        this.step = step;
    }

    /**
     * Returns the larger of the two fields, so whichever key was filled wins over the other's zero
     * default; for example, stepsCount 0 and step 4200 give 4200.
     */
    public int getStep() {
        return Math.max(stepsCount, step);
    }
}
