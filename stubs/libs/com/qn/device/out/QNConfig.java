// Stand-in for the Qingniu scale SDK, which no registry here serves: the SDK's settings.
package com.qn.device.out;

public class QNConfig {
    private int unit;
    private int duration;
    private boolean notCheckGPS;
    private boolean enhanceBleBroadcast;
    private boolean allowDuplicates;
    private boolean onlyScreenOn;

    public int getUnit() {
        return unit;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isNotCheckGPS() {
        return notCheckGPS;
    }

    public boolean isEnhanceBleBroadcast() {
        return enhanceBleBroadcast;
    }

    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }

    public boolean isOnlyScreenOn() {
        return onlyScreenOn;
    }
}
