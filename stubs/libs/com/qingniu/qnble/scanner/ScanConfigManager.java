// Stand-in for the Qingniu scale SDK, which no registry here serves: holds the scan settings.
package com.qingniu.qnble.scanner;

public class ScanConfigManager {
    private static final ScanConfigManager INSTANCE = new ScanConfigManager();
    private ScanConfig config;

    public static ScanConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(ScanConfig config) {
        this.config = config;
    }

    public ScanConfig getConfig() {
        return config;
    }
}
