// Stand-in for the Qingniu scale SDK, which no registry here serves: a connected dual-mode (Bluetooth and WiFi) scale.
package com.qingniu.scale.config;

public interface DoubleDecoderAdapter {
    void sendWIFIInfo(String ssid, String password, int encryption, int mode);
}
