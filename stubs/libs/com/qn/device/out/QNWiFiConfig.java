// Stand-in for the Qingniu scale SDK, which no registry here serves: WiFi settings for a dual-mode scale.
package com.qn.device.out;

public class QNWiFiConfig {
    private String ssid;
    private String pwd;
    private String serveUrl;

    public String getSsid() {
        return ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getServeUrl() {
        return serveUrl;
    }
}
