// Stand-in for the Qingniu scale SDK, which no registry here serves: a kitchen scale seen by a scan.
package com.qn.device.out;

import com.qingniu.qnble.scanner.ScanResult;

public class QNBleKitchenDevice {
    private String mac;
    private String name;
    private boolean bluetooth;

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void buildData(ScanResult result, boolean bluetooth) {
        mac = result.getMac();
        name = result.getLocalName();
        this.bluetooth = bluetooth;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
