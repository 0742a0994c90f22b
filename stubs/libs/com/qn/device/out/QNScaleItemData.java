// Stand-in for the Qingniu scale SDK, which no registry here serves: one value of a measurement.
package com.qn.device.out;

public class QNScaleItemData {
    private final int type;
    private final double value;

    public QNScaleItemData(int type, double value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return "item" + type;
    }

    public double getValue() {
        return value;
    }
}
