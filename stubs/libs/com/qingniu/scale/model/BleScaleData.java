// Stand-in for the Qingniu scale SDK, which no registry here serves: one measurement: the weight and the other values by item type.
package com.qingniu.scale.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class BleScaleData implements Serializable {
    /** The appId of the last initSdk call. */
    public static String NOW_APP_ID;

    private final double weight;
    private final Date measureTime;
    private final boolean eightData;
    private final Map<Integer, Double> values;

    public BleScaleData(double weight, Date measureTime, boolean eightData, Map<Integer, Double> values) {
        this.weight = weight;
        this.measureTime = measureTime;
        this.eightData = eightData;
        this.values = values;
    }

    public double getWeight() {
        return weight;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public boolean isEightData() {
        return eightData;
    }

    public Map<Integer, Double> getValues() {
        return values;
    }
}
