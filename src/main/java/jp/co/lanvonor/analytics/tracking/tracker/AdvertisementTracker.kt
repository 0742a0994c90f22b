package jp.co.lanvonor.analytics.tracking.tracker

import com.appsflyer.AppsFlyerConversionListener

import jp.co.lanvonor.analytics.tracking.models.appsflyer.AppsFlyerConversionData

import timber.log.Timber

/**
 * Holds the AppsFlyer install conversion data. It is the conversion listener to pass to
 * AppsFlyerLib.init; until AppsFlyer answers, the data is empty and the ad code reads "".
 */
object AdvertisementTracker : AppsFlyerConversionListener {

    @Volatile
    private var conversionData = AppsFlyerConversionData()

    @JvmStatic
    fun getAppsFlyerConversionData(): AppsFlyerConversionData = conversionData

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // A copy, so later changes by the SDK to its map do not show through.
        conversionData = AppsFlyerConversionData(data?.toMap() ?: mapOf())
    }

    override fun onConversionDataFail(error: String?) {
        Timber.w("AppsFlyer conversion data failed: %s", error)
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(error: String?) {
        Timber.w("AppsFlyer attribution failed: %s", error)
    }
}
