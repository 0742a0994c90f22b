// Stand-in for the Qingniu scale SDK, which no registry here serves: the scale to connect to.
package com.qingniu.scale.model;

/**
 * Only the MAC can be read back; the other settings have setters alone.
 */
public class BleScale {
    private String mac;
    private String modelId;
    private int algorithm;
    private int scaleCategory;
    private WSPWiFIInfo wspWiFIInfo;
    private boolean supportWSPReadDeviceInfo;
    private boolean supportWSPEight;
    private boolean supportVisitorResistanceAdjust;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public void setWspWiFIInfo(WSPWiFIInfo wspWiFIInfo) {
        this.wspWiFIInfo = wspWiFIInfo;
    }

    public void setSupportWSPReadDeviceInfo(boolean support) {
        this.supportWSPReadDeviceInfo = support;
    }

    public void setSupportWSPEight(boolean support) {
        this.supportWSPEight = support;
    }

    public void setSupportVisitorResistanceAdjust(boolean support) {
        this.supportVisitorResistanceAdjust = support;
    }
}
