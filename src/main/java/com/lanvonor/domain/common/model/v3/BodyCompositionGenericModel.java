/*
 * Adapts a deserialized graph to two read interfaces, the data-set view and the weight-graph view,
 * by passing each getter through to the graph; nothing is computed here. The two views are matched
 * by aliases: the start value is the first value, and the weight loss is the decreased value.
 */
package com.lanvonor.domain.common.model.v3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BodyCompositionGenericModel implements BodyCompositionDataSet, WeightGraph {

    @SerializedName("graph")
    public final BodyCompositionModelGraph graph;

    public BodyCompositionGenericModel(BodyCompositionModelGraph graph) {
        this.graph = graph;
    }

    @Override
    public Float getDiffs() {
        return graph.getDecreasedValue();
    }

    @Override
    public Float getFirstValue() {
        return graph.getFirstValue();
    }

    @Override
    public Float getCurrentValue() {
        return graph.getCurrentValue();
    }

    @Override
    public Float getStartValue() {
        return this.getFirstValue();
    }


    @Override
    public Float getWeightLoss() {
        return getDiffs();
    }

    @Override
    public ArrayList<DataPoint> getDataPoints() {
        // A new list is built because a List<BodyCompositionDataPoint> cannot be returned as an
        // ArrayList<DataPoint>. Changes to the copy do not reach the graph's list.
        List<BodyCompositionDataPoint> points = this.getDataPointList();
        ArrayList<DataPoint> list = new ArrayList<>();
        list.addAll(points);
        return list;
    }

    @Override
    public List<BodyCompositionDataPoint> getDataPointList() {
        return graph.getValues();
    }


    @Override
    public Float getUpside() {
        return this.graph.getUpside();
    }

    @Override
    public Float getDownside() {
        return this.graph.getDownside();
    }

    @Override
    public Float getMaxValue() {
        return this.graph.maxValue;
    }

    @Override
    public Float getMinValue() {
        return this.graph.minValue;
    }

}
