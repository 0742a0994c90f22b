// Stand-in for the Qingniu scale SDK, which no registry here serves: settings of a user-management scale.
package com.qn.device.out;

public class QNUserScaleConfig {
    private String otaUrl = "";
    private String encryption = "";

    public String getOtaUrl() {
        return otaUrl;
    }

    public String getEncryption() {
        return encryption;
    }
}
