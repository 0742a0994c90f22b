/*
 * Holds step counts over a date range together with a total, average, goal and upside, and exposes
 * them through FincStepsGraphInterface. Nothing is computed here. Each getter returns its field as
 * read, and the total and average are not derived from stepsCounts.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincStepsGraph implements Serializable, FincStepsGraphInterface {

    @SerializedName("start_date")
    public final String startDate;

    @SerializedName("end_date")
    public final String endDate;

    /**
     * Null when the JSON has no steps_counts array; stepsCounts() then returns null.
     */
    @SerializedName("steps_counts")
    public final ArrayList<FincStepsDataPoint> stepsCounts;

    @SerializedName("total_steps_count")
    public final int totalStepsCounts;

    @SerializedName("avg_steps_count")
    public final int avgStepsCounts;

    @SerializedName("goal_steps_count")
    public final int goalStepsCounts;

    @SerializedName("upside")
    public final float upside;

    /**
     * Argument order matters: total, average and goal are all ints, so swapping them still
     * compiles and silently mixes up the values.
     */
    public FincStepsGraph(String startDate, String endDate, ArrayList<FincStepsDataPoint> stepsCounts, int totalStepsCounts,
                          int avgStepsCounts, int goalStepsCounts, float upside) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.stepsCounts = stepsCounts;
        this.totalStepsCounts = totalStepsCounts;
        this.avgStepsCounts = avgStepsCounts;
        this.goalStepsCounts = goalStepsCounts;
        this.upside = upside;
    }

    @Override
    public int getAverageStepsCounts() {
        return avgStepsCounts;
    }

    @Override
    public int getGoalStepsCounts() {
        return goalStepsCounts;
    }

    @Override
    public int getTotalStepsCounts() {
        return totalStepsCounts;
    }

    @Override
    public float getUpside() {
        return upside;
    }

    @Override
    public ArrayList<FincStepsDataPoint> stepsCounts() {
        return stepsCounts;
    }
}
