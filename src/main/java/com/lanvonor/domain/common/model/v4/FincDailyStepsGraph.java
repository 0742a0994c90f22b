/*
 * Supplies the total, the average and the per-day step points to a step graph through
 * FincStepsGraphInterface, with values that Gson maps from total, average and daily_steps.
 */
package com.lanvonor.domain.common.model.v4;

import com.lanvonor.domain.common.model.FincStepsDataPoint;
import com.lanvonor.domain.common.model.FincStepsGraphInterface;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FincDailyStepsGraph implements FincStepsGraphInterface {
    /**
     * Headroom added above the highest day, so the graph's top sits 1000 steps over the peak.
     */
    private final int UPSIDE_STEPS = 1000;

    public FincDailyStepsGraph(int total, int average, ArrayList<FincStepsDataPoint> dailySteps) {
        this.total = total;
        this.average = average;
        this.dailySteps = dailySteps;
    }

    /**
     * Scans every point for the largest step count and adds the headroom. For example, days of
     * 3200 and 5400 steps give 6400, and an empty list gives 1000.
     */
    @Override
    public float getUpside() {
        float max = 0;
        for (FincStepsDataPoint s : dailySteps) {
            max = Math.max(max, s.getStep());
        }
        return max + UPSIDE_STEPS;
    }

    @Override
    public int getAverageStepsCounts() {
        return average;
    }

    /**
     * This model carries no goal field, so the goal is reported as 0.
     */
    @Override
    public int getGoalStepsCounts() {
        return 0;
    }

    @Override
    public int getTotalStepsCounts() {
        return total;
    }

    @Override
    public ArrayList<FincStepsDataPoint> stepsCounts() {
        return dailySteps;
    }

    @SerializedName("total")
    private final int total;

    @SerializedName("average")
    private final int average;

    @SerializedName("daily_steps")
    private final ArrayList<FincStepsDataPoint> dailySteps;
}
