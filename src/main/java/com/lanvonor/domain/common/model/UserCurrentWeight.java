/*
 * Wraps the user's weight from the "weight" key as a nullable Float, so a missing value stays null
 * instead of becoming 0.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class UserCurrentWeight {
    @SerializedName("weight")
    @Nullable
    private final Float weight;

    public UserCurrentWeight(@Nullable Float weight) {
        this.weight = weight;
    }

    @Nullable
    public Float getWeight() {
        return weight;
    }
}
