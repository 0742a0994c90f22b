/*
 * Describes a weight chart over a date range. It holds summary figures such as goal, current,
 * start and gap weight, weight loss and days left, along with the recorded data points and the
 * daily goal series. Gson maps every value from a snake_case JSON key. Most figures are boxed and
 * marked nullable, so callers must check them before unboxing.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FincWeightGraph implements Serializable {
    /**
     * Range bounds are kept as plain strings, and no date parsing happens here.
     */
    @SerializedName("start_date")
    public final String startDate;

    @SerializedName("end_date")
    public final String endDate;

    @SerializedName("upside")
    @Nullable
    public final Float upside;

    @SerializedName("downside")
    @Nullable
    public final Float downside;

    @SerializedName("goal_weight")
    @Nullable
    public final Float goalWeight;

    @SerializedName("current_weight")
    @Nullable
    public final Float currentWeight;

    @SerializedName("gap_weight")
    @Nullable
    public final Float gapWeight;

    @SerializedName("start_weight")
    @Nullable
    public final Float startWeight;

    @SerializedName("weight_loss")
    @Nullable
    public final Float weightLoss;

    /**
     * Boxed rather than int, so null can occur alongside zero and must be checked before unboxing.
     */
    @SerializedName("left_days")
    @Nullable
    public final Integer leftDays;

    @SerializedName("weights")
    public final ArrayList<FincWeightDataPoint> weights;

    @SerializedName("daily_goal_weights")
    public final ArrayList<FincGoalWeight> dailyGoalWeights;

    /**
     * Stores every argument as given and copies neither list.
     */
    public FincWeightGraph(
            String startDate,
            String endDate,
            @Nullable Float upside,
            @Nullable Float downside,
            @Nullable Float goalWeight,
            @Nullable Float currentWeight,
            @Nullable Float gapWeight,
            @Nullable Float startWeight,
            @Nullable Float weightLoss,
            @Nullable Integer leftDays,
            ArrayList<FincWeightDataPoint> weights,
            ArrayList<FincGoalWeight> dailyGoalWeights
    ) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.upside = upside;
        this.downside = downside;
        this.goalWeight = goalWeight;
        this.currentWeight = currentWeight;
        this.gapWeight = gapWeight;
        this.startWeight = startWeight;
        this.weightLoss = weightLoss;
        this.leftDays = leftDays;
        this.weights = weights;
        this.dailyGoalWeights = dailyGoalWeights;
    }

    @Nullable
    public Float getCurrentWeight() {
        return currentWeight;
    }

    @Nullable
    public Float getDownside() {
        return downside;
    }

    @Nullable
    public Float getStartWeight() {
        return startWeight;
    }

    @Nullable
    public Float getUpside() {
        return upside;
    }

    @Nullable
    public Float getWeightLoss() {
        return weightLoss;
    }

    /**
     * Returns the stored list itself, so edits made through it change this graph.
     */
    public ArrayList<FincWeightDataPoint> getWeights() {
        return weights;
    }
}
