/*
 * Parses the "referrer" string extra of a broadcast into key/value pairs and stores up to two of
 * those values, the integration token and the group invitation signature, in the default shared
 * preferences under fixed keys.
 */
package jp.co.lanvonor.fincapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.PreferenceManager

/**
 * Receiver to get query parameters from play store 'referrer' extra, and save them for later use.
 */
@StabilityInferred(parameters = 1)
class ReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        var queryParameterMap = getQueryMap(intent?.getStringExtra(EXTRA_REFERRER))

        // If a key is missing, any earlier stored value stays as it was; apply() writes
        // asynchronously.
        queryParameterMap[TOKEN_KEY]?.also { t ->
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().putString("com.lanvonor.preference.key.oauth_token", t).apply()
        }

        queryParameterMap["group_invitation_signature"]?.also { s ->
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().putString("com.lanvonor.preference.key.group_invitation_signature", s).apply()
        }
    }

    companion object {
        private const val EXTRA_REFERRER = "referrer"
        private const val TOKEN_KEY = "integration_token"
    }

    /**
     * Splits on & and then on = without URL-decoding, and keeps a pair only if it has exactly two
     * parts. For example, "a=1&b=2=3&c" yields {a=1}, a later duplicate key overwrites an earlier
     * one, and null gives an empty map.
     */
    internal fun getQueryMap(referrer: String?): Map<String, String?> {
        val pairs = referrer?.split("&")
        val map = hashMapOf<String, String?>()
        pairs?.forEach { pair ->
            val keyValue = pair.split("=")
            if (keyValue.size == 2) {
                map[keyValue[0]] = keyValue[1]
            }
        }
        return map
    }
}
