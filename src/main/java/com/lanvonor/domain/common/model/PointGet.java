/*
 * Immutable, decoded from the step and points keys; from builds one from a MyPageStepsDTO.GoalStep
 * by copying its two getters, the same shape MyPageSteps uses for reached milestones.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

//歩数と獲得ポイントの組
public class PointGet {
    @SerializedName("step")
    private final int steps;
    @SerializedName("points")
    private final int points;

    public PointGet(int steps, int points) {
        this.steps = steps;
        this.points = points;
    }

    public static PointGet from(MyPageStepsDTO.GoalStep goalStep) {
        return new PointGet(goalStep.getSteps(), goalStep.getPoints());
    }

    public int getPoints() {
        return points;
    }

    public int getSteps() {
        return steps;
    }
}
