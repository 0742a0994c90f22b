/*
 * Goal weight for one date. A nullable Float lets an absent goal be null rather than zero, and the
 * date is kept as an unparsed string.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincGoalWeight implements Serializable {
    @SerializedName("daily_goal_weight")
    @Nullable
    public final Float dailyGoalWeight;

    @SerializedName("date")
    public final String date;

    public FincGoalWeight(@Nullable Float dailyGoalWeight, String date) {
        this.dailyGoalWeight = dailyGoalWeight;
        this.date = date;
    }
}
