// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: told when initialisation ends.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
