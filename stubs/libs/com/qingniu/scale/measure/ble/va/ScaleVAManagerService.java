// Stand-in for the Qingniu scale SDK, which no registry here serves: the VA-scale connection. There is no Bluetooth stack here, so nothing connects.
package com.qingniu.scale.measure.ble.va;

import android.content.Context;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

public class ScaleVAManagerService {
    private static ScaleVAManagerService instance;

    public static synchronized ScaleVAManagerService getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleVAManagerService();
        }
        return instance;
    }

    public void startConnect(Context context, BleScale scale, BleUser user) {
        QNLogUtils.log("ScaleVAManagerService", "no Bluetooth stack: " + scale.getMac() + " not connected");
    }

    public void stopConnect() {
    }
}
