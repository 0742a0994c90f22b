// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: initialisation. It keeps the config; no ad is ever loaded.
package com.elvovia.ad;

import android.content.Context;

public abstract class FiveAd {
    private static FiveAdConfig config;

    public static synchronized void initialize(Context context, FiveAdConfig adConfig) {
        config = adConfig;
    }

    public static synchronized boolean isInitialized() {
        return config != null;
    }
}
