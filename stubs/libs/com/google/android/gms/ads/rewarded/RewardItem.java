// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves: the reward a user earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
