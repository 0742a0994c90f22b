// Stand-in for the Pangle ad SDK, which no registry here serves: initialisation, which fails here: there is no ad network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public abstract class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.fail(-1, "no ad network for app " + config.getAppId());
    }
}
