/*
 * Holds a goal weight plan: start and end dates as raw strings, start and goal weights, a diet
 * flag, and the editability of each field in fields.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class FincUserGoalWeightObject {

    /**
     * The dates stay strings and may be null; they are not parsed here.
     */
    @SerializedName("start_date")
    @Nullable
    public final String startDate;
    @SerializedName("end_date")
    @Nullable
    public final String endDate;
    /**
     * Weights use the boxed Float, so a missing value stays null instead of reading as 0.0.
     */
    @SerializedName("start_weight")
    @Nullable
    public final Float startWeight;
    @SerializedName("goal_weight")
    @Nullable
    public final Float goalWeight;
    @SerializedName("is_diet")
    public final boolean isDiet;
    @SerializedName("fields")
    public final FincUserGoalWeightFields fields;

    public FincUserGoalWeightObject(
            @Nullable final String startDate,
            @Nullable final String endDate,
            @Nullable final Float startWeight,
            @Nullable final Float goalWeight,
            final boolean isDiet,
            final FincUserGoalWeightFields fields) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startWeight = startWeight;
        this.goalWeight = goalWeight;
        this.isDiet = isDiet;
        this.fields = fields;
    }

}
