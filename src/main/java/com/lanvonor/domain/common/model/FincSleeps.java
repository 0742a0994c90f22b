/*
 * Wraps the sleep graph found under the sleep_graph key of a response.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincSleeps {

    @SerializedName("sleep_graph")
    public final FincSleepGraph sleepGraph;

    public FincSleeps(FincSleepGraph sleepGraph) {
        this.sleepGraph = sleepGraph;
    }

}
