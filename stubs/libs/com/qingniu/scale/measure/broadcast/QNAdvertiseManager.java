// Stand-in for the Qingniu scale SDK, which no registry here serves: BLE advertising towards broadcast scales. There is no advertiser here, so a start fails.
package com.qingniu.scale.measure.broadcast;

import android.content.Context;

import com.qingniu.scale.decoder.AdvertiseStatusCallback;

public class QNAdvertiseManager {
    private final AdvertiseStatusCallback callback;

    private QNAdvertiseManager(AdvertiseStatusCallback callback) {
        this.callback = callback;
    }

    public static QNAdvertiseManager getInstance(AdvertiseStatusCallback callback) {
        return new QNAdvertiseManager(callback);
    }

    public void advertise(Context context, String mac, String data, int unit) {
        callback.onStartFailure();
    }

    public void stop(Context context) {
    }
}
