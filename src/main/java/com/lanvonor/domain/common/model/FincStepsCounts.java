/*
 * Wraps one batch of step counts, nested two levels deep under steps_counts. It adapts the batch
 * to FincStepsCountsInterface, with paging driven by end_flag rather than a cursor.
 */
package com.lanvonor.domain.common.model;

import com.lanvonor.domain.common.model.v3.FincStepsCountsInterface;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FincStepsCounts implements FincStepsCountsInterface {

    @SerializedName("steps_counts")
    public final StepsCounts data;

    @SerializedName("end_flag")
    public final boolean endFlag;

    public FincStepsCounts(StepsCounts data, boolean endFlag) {
        this.data = data;
        this.endFlag = endFlag;
    }

    /**
     * Returns the data points, or null when the outer object or inner list is missing or empty, so
     * callers get null rather than an empty list.
     */
    @Override
    public List<FincStepsDataPoint> getSteps() {
        if (data != null) {
            final List<FincStepsDataPoint> dataPoints = data.dataPoints;
            if (dataPoints != null && dataPoints.size() != 0) {
                return data.dataPoints;
            }
        }
        return null;
    }

    /**
     * Always null; paging for this type relies on hasNext alone.
     */
    @Override
    public String getNextCursor() {
        return null;
    }

    /**
     * More data exists while end_flag is false.
     */
    @Override
    public boolean hasNext() {
        return !endFlag;
    }

    public static class StepsCounts {

        @SerializedName("steps_counts")
        public final List<FincStepsDataPoint> dataPoints;

        public StepsCounts(List<FincStepsDataPoint> dataPoints) {
            this.dataPoints = dataPoints;
        }
    }
}
