/*
 * Wraps the user_goal_weight object together with the response's success flag; both are set once
 * and never changed.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincUserGoalWeight {

    @SerializedName("user_goal_weight")
    public final FincUserGoalWeightObject userGoalWeight;

    @SerializedName("success")
    public final boolean success;

    public FincUserGoalWeight(FincUserGoalWeightObject userGoalWeight, boolean success) {
        this.userGoalWeight = userGoalWeight;
        this.success = success;
    }
}
