/*
 * Holds one dated entry of a weight series: the lowest, highest and average weight and how many
 * weights it covers. Gson maps each field from its snake_case JSON key.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincWeightDataPoint implements Serializable {
    @SerializedName("min_weight")
    @Nullable
    public final Float minWeight;

    @SerializedName("max_weight")
    @Nullable
    public final Float maxWeight;

    @SerializedName("num_weights")
    public final int numWeights;

    @SerializedName("avg_weight")
    @Nullable
    public final Float avgWeight;

    @SerializedName("date")
    public final String date;

    /**
     * The parameters are primitive floats that are boxed into the Float fields, so an instance
     * built here never has null weights; only the nullable annotations allow null.
     */
    public FincWeightDataPoint(
            float minWeight,
            float maxWeight,
            int numWeights,
            float avgWeight,
            String date
    ) {
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
        this.numWeights = numWeights;
        this.avgWeight = avgWeight;
        this.date = date;
    }

    @Nullable
    public Float getAvgWeight() {
        return avgWeight;
    }

    public String getDate() {
        return date;
    }

    @Nullable
    public Float getMaxWeight() {
        return maxWeight;
    }

    @Nullable
    public Float getMinWeight() {
        return minWeight;
    }

    public int getNumWeights() {
        return numWeights;
    }
}
