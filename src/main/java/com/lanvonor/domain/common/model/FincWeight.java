/*
 * Wraps the object under weight_graph and passes each getter straight through to FincWeightGraph,
 * adding no computation of its own.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FincWeight {

    @SerializedName("weight_graph")
    public final FincWeightGraph weightGraph;

    public FincWeight(FincWeightGraph weightGraph) {
        this.weightGraph = weightGraph;
    }

    /**
     * Every getter dereferences weightGraph. Each one throws NullPointerException if weight_graph
     * was absent or null in the payload.
     */
    public Float getUpside() {
        return weightGraph.getUpside();
    }

    public Float getDownside() {
        return weightGraph.getDownside();
    }

    public Float getCurrentWeight() {
        return weightGraph.getCurrentWeight();
    }

    public Float getStartWeight() {
        return weightGraph.getStartWeight();
    }

    public Float getWeightLoss() {
        return weightGraph.getWeightLoss();
    }

    public ArrayList<FincWeightDataPoint> getWeights() {
        return weightGraph.getWeights();
    }
}
