// Stand-in for the Qingniu scale SDK, which no registry here serves: the connection service. There is no Bluetooth stack here, so nothing connects.
package com.qingniu.scale.wsp.ble;

import android.content.Context;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

public abstract class ScaleWspBleService {
    public static void start(Context context, BleScale scale, BleUser user) {
        QNLogUtils.log("ScaleWspBleService", "no Bluetooth stack: " + scale.getMac() + " not connected");
    }

    public static void stop(Context context) {
    }
}
