// Stand-in for the Qingniu scale SDK, which no registry here serves: a broadcast (one-way) scale seen by a scan.
package com.qn.device.out;

import android.content.Context;

import com.qingniu.qnble.scanner.ScanResult;

public class QNBleBroadcastDevice {
    private String mac;
    private String name;

    public void buildData(Context context, ScanResult result) {
        mac = result.getMac();
        name = result.getLocalName();
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
