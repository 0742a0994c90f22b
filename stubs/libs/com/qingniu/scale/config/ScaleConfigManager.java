// Stand-in for the Qingniu scale SDK, which no registry here serves: holds the scale settings.
package com.qingniu.scale.config;

import com.qingniu.scale.model.BleScaleConfig;

public class ScaleConfigManager {
    private static final ScaleConfigManager INSTANCE = new ScaleConfigManager();
    private BleScaleConfig config = new BleScaleConfig();

    public static ScaleConfigManager getInstance() {
        return INSTANCE;
    }

    public BleScaleConfig getScaleConfig() {
        return config;
    }

    public void setScaleConfig(BleScaleConfig config) {
        this.config = config;
    }
}
