// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: a rewarded interstitial. No ad comes: each load reports "no fill".
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public abstract class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            RewardedInterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
