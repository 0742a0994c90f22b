/*
 * Loads and shows a Google Mobile Ads rewarded interstitial and reports its lifecycle as four
 * event flows. load either shows an ad it already holds or requests a new one and shows it as soon
 * as it arrives. The manager registers itself as both the full-screen callback and the reward
 * listener. The didEarnedReward flag is cleared on impression and set on reward, and on dismissal
 * it picks onFinishAd or onCancelAd. A failure to load or to show emits onCancelAd.
 */
package jp.co.lanvonor.fincapp.ui.gacha

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RewardedInterstitialAdManager: FullScreenContentCallback(), OnUserEarnedRewardListener {
    /**
     * Read on dismissal to tell a view that earned the reward from an early close.
     */
    private var didEarnedReward: Boolean = false

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /**
     * These flows keep no replay or buffer, so an event emitted while nothing is collecting is
     * lost; collectors must subscribe before load is called.
     */
    private val _onStartAd = MutableSharedFlow<Unit>()
    val onStartAd: SharedFlow<Unit> = _onStartAd.asSharedFlow()

    private val _onUserEarnedReward = MutableSharedFlow<Unit>()
    val onUserEarnedReward: SharedFlow<Unit> = _onUserEarnedReward.asSharedFlow()

    private val _onFinishAd = MutableSharedFlow<Unit>()
    val onFinishAd: SharedFlow<Unit> = _onFinishAd.asSharedFlow()

    private val _onCancelAd = MutableSharedFlow<Unit>()
    val onCancelAd: SharedFlow<Unit> = _onCancelAd.asSharedFlow()

    /**
     * Lets the non-suspending ad callbacks call the suspending emit on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    fun load(activity: Activity, adUnitId: String) {
        // A held ad is shown again without a new request, using the callback set when it loaded.
        if (this.rewardedInterstitialAd != null) {
            rewardedInterstitialAd!!.show(activity, this)
            return
        }

        val request = AdManagerAdRequest.Builder().build()

        RewardedInterstitialAd.load(
            activity, adUnitId, request,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                    rewardedInterstitialAd?.fullScreenContentCallback = this@RewardedInterstitialAdManager
                    // Shows right away, so a successful load goes straight into the full-screen
                    // ad.
                    rewardedInterstitialAd?.show(activity, this@RewardedInterstitialAdManager)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedInterstitialAd = null
                    coroutineScope.launch { _onCancelAd.emit(Unit) }
                }
            })
    }

    override fun onAdDismissedFullScreenContent() {
        // Clearing the ad makes the next load request a fresh one.
        rewardedInterstitialAd = null
        if (didEarnedReward) {
            coroutineScope.launch { _onFinishAd.emit(Unit) }
        } else {
            coroutineScope.launch { _onCancelAd.emit(Unit) }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        rewardedInterstitialAd = null
        coroutineScope.launch { _onCancelAd.emit(Unit) }
    }

    override fun onAdImpression() {
        didEarnedReward = false
        coroutineScope.launch { _onStartAd.emit(Unit) }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        didEarnedReward = true
        coroutineScope.launch { _onUserEarnedReward.emit(Unit) }
    }
}
