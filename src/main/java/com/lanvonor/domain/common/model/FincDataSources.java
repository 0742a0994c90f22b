/*
 * Per-source state strings for sleeps, weights and steps, read from the "data_sources" object. The
 * KEY_ constants spell the same JSON keys that DataSourceStatus maps. toString gives a one-line
 * summary of the three states.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincDataSources {

    public final static String KEY_STEPS = "steps";
    public final static String KEY_SLEEPS = "sleeps";
    public final static String KEY_WEIGHTS = "weights";

    @SerializedName("data_sources")
    public final DataSourceStatus dataSources;

    public FincDataSources(DataSourceStatus dataSources) {
        this.dataSources = dataSources;
    }

    public static class DataSourceStatus {
        /**
         * State strings are passed through as received, with no parsing or validation here.
         */
        @SerializedName("sleeps")
        public final String sleepsState;
        @SerializedName("weights")
        public final String weightsState;
        @SerializedName("steps")
        public final String stepsState;

        public DataSourceStatus(String sleepsState, String weightsState, String stepsState) {
            this.sleepsState = sleepsState;
            this.weightsState = weightsState;
            this.stepsState = stepsState;
        }

        /**
         * Concatenates the three states in the order sleeps, weights, steps. A missing state
         * prints as "null", for example "sleeps: null weights: x steps: y".
         */
        @Override
        public String toString() {
            return
                    "sleeps: " + sleepsState +
                    " weights: " + weightsState +
                    " steps: " + stepsState;
        }
    }
}
