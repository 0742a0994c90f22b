// Stand-in for the Qingniu scale SDK, which no registry here serves: the kitchen-scale connection. There is no Bluetooth stack here, so nothing is connected.
package com.qingniu.scale.measure.ble;

import android.content.Context;

public class ScaleFoodietManager {
    private static ScaleFoodietManager instance;

    public static synchronized ScaleFoodietManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleFoodietManager();
        }
        return instance;
    }

    public void stopConnect() {
    }
}
