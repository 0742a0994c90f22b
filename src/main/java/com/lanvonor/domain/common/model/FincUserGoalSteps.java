/*
 * Holds a step goal as one integer, readable only through getStep.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUserGoalSteps {

    @SerializedName("step")
    private int step;

    public FincUserGoalSteps(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
