// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: the app's listener on an ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
