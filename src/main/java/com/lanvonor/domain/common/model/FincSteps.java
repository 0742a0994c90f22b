/*
 * Adapts a steps graph response to FincStepsGraphInterface by delegating every method to the
 * FincStepsGraph held under steps_count_graph.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FincSteps implements FincStepsGraphInterface {

    @SerializedName("steps_count_graph")
    public final FincStepsGraph data;

    public FincSteps(FincStepsGraph data) {
        this.data = data;
    }

    /**
     * Each delegate dereferences data, so a response without steps_count_graph throws
     * NullPointerException on any call.
     */
    @Override
    public ArrayList<FincStepsDataPoint> stepsCounts() {
        return data.stepsCounts();
    }

    @Override
    public int getTotalStepsCounts() {
        return data.getTotalStepsCounts();
    }

    @Override
    public int getAverageStepsCounts() {
        return data.getAverageStepsCounts();
    }

    @Override
    public float getUpside() {
        return data.getUpside();
    }

    @Override
    public int getGoalStepsCounts() {
        return data.getGoalStepsCounts();
    }
}
