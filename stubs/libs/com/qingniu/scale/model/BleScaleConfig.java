// Stand-in for the Qingniu scale SDK, which no registry here serves: scale settings.
package com.qingniu.scale.model;

public class BleScaleConfig {
    private int scaleUnit = 1;

    public int getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }
}
