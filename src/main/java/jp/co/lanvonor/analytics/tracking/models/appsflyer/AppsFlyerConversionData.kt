/*
 * Wraps an AppsFlyer conversion data map and derives an ad code from it. The adgroup value is used
 * when that key exists, and af_sub1 only otherwise. getAdCode reads that result and turns a
 * missing key, or a value that is not a String, into an empty string.
 */
package jp.co.lanvonor.analytics.tracking.models.appsflyer

data class AppsFlyerConversionData(
    var data: Map<String, Any> = mapOf()
) {
    fun getQueryParametersOfAds(): Map<String, String?> {
        val result = mutableMapOf<String, String?>()
        if (data.containsKey(KEY_ADGROUP)) {
            result[QUERY_PARAM_KEY_ADCODE] = data[KEY_ADGROUP] as? String
        } else if (data.containsKey(KEY_AF_SUB_1)) {
            result[QUERY_PARAM_KEY_ADCODE] = data[KEY_AF_SUB_1] as? String
        }

        return result
    }

    fun getAdCode(): String {
        return getQueryParametersOfAds()[QUERY_PARAM_KEY_ADCODE].orEmpty()
    }

    companion object {
        private const val KEY_ADGROUP = "adgroup"
        private const val KEY_AF_SUB_1 = "af_sub1"
        private const val QUERY_PARAM_KEY_ADCODE = "adCode"
    }
}
