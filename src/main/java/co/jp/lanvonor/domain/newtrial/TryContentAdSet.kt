package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.AppNativeAd

/**
 * An ad slot of a Try list: the ad unit it loads from, and the ad once one has been received.
 */
data class TryContentAdSet(
    val unitName: String,
    val tryContentAd: AppNativeAd? = null
)
