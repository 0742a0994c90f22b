// Stand-in for the Qingniu scale SDK, which no registry here serves: a scale seen by a scan. Every scale seen here is an ordinary Bluetooth scale (type 100).
package com.qn.device.out;

import com.qingniu.qnble.scanner.ScanResult;
import com.qingniu.scale.utils.ScaleBleUtils;

public class QNBleDevice {
    private String mac;
    private String bluetoothName;
    private String modeId;
    private int rssi;

    public QNBleDevice getBleDevice(ScanResult result) {
        mac = result.getMac();
        bluetoothName = result.getLocalName();
        modeId = ScaleBleUtils.decodeInternalModel(result);
        rssi = result.getRssi();
        return this;
    }

    public String getMac() {
        return mac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getModeId() {
        return modeId;
    }

    public int getRssi() {
        return rssi;
    }

    public int getDeviceType() {
        return 100;
    }

    public int getScaleCategory() {
        return 100;
    }

    public int getDefaultAlgorithm() {
        return 4;
    }

    public boolean getOneToOne() {
        return false;
    }

    public boolean isScreenOn() {
        return true;
    }

    public boolean isUserScale() {
        return false;
    }

    public boolean isVaScale() {
        return false;
    }

    public boolean isBodyStatusScale() {
        return false;
    }

    public boolean isSupportWifi() {
        return false;
    }

    public boolean isSupportReadDeviceInfo() {
        return false;
    }

    public boolean isSupportEightElectrodes() {
        return false;
    }

    public boolean isSupportVisitorResistanceAdjust() {
        return false;
    }

    public boolean isBlockedScaleType() {
        return false;
    }

    public boolean isBleKitchen() {
        return false;
    }

    /** Whether this scale measures with eight electrodes. */
    public boolean e() {
        return isSupportEightElectrodes();
    }

    /** The model id, used to label eight-electrode data. */
    public String a() {
        return modeId;
    }
}
