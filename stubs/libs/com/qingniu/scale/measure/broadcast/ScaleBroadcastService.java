// Stand-in for the Qingniu scale SDK, which no registry here serves: the connection service. There is no Bluetooth stack here, so nothing connects.
package com.qingniu.scale.measure.broadcast;

import android.content.Context;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

public abstract class ScaleBroadcastService {
    public static void start(Context context, BleScale scale, BleUser user, boolean notCheckGPS) {
        QNLogUtils.log("ScaleBroadcastService", "no Bluetooth stack: " + scale.getMac() + " not connected");
    }

    public static void stop(Context context) {
    }
}
