/*
 * Names analytics events and sends them to AppsFlyer, Facebook app events and Firebase Analytics,
 * with track as the common path. trackActivation works out how many days have passed since first
 * install. It sends the matching activated_on event only if a boolean flag stored under that
 * event's string in the default shared preferences is not set yet, then sets it. setUserProperty
 * writes gender, generation, plan id and registration date as Firebase user properties.
 */
package jp.co.lanvonor.analytics.tracking.models.appsflyer

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.preference.PreferenceManager

import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import org.joda.time.LocalDate

enum class Events(val value: String) {
    ONBOARDING_COMPLETE("af_onboarding_complete"),
    LOGGED_IN("af_logged_in"),
    IN_APP_PURCHASE_IN_ONBOARDING("in_app_purchase_in_onboarding"),
    FITSTATS_REGISTRATION_COMPLETION("fitstats_registration_completion"),
    ACTIVATED_ON_1_DAY("activated_on_day1"),
    ACTIVATED_ON_2_DAY("activated_on_day2"),
    ACTIVATED_ON_3_DAY("activated_on_day3"),
    ACTIVATED_ON_7_DAY("activated_on_day7"),
    ACTIVATED_ON_14_DAY("activated_on_day14"),
    ACTIVATED_ON_30_DAY("activated_on_day30");

    /**
     * toString returns the wire name, so both the SDK calls and the preference keys use it
     * directly.
     */
    override fun toString() = value

    companion object {
        private const val ONE_DAY = 1
        private const val TWO_DAY = 2
        private const val THREE_DAY = 3
        private const val A_WEEK_DAYS = 7
        private const val TWO_WEEK_DAYS = 14
        private const val THIRTY_DAYS = 30

        @JvmStatic
        fun track(context: Context?, name: String?) {
            if (context == null) {
                return
            }
            AppsFlyerLib.getInstance()!!.logEvent(context, name, null)
            AppEventsLogger.newLogger(context).logEvent(name)
            // By this point a null name has already gone to AppsFlyer and Facebook; only Firebase
            // is skipped.
            if (name == null) {
                return
            }
            FirebaseAnalytics.getInstance(context).logEvent(name, null)
        }

        // APPSFLYERのIAPのイベントを発行する。
        fun trackInAppPurchased(context: Context) {
            // Unlike track, this sends only to AppsFlyer, and it does nothing if getInstance
            // returns null.
            AppsFlyerLib.getInstance()?.logEvent(context, IN_APP_PURCHASE_IN_ONBOARDING.toString(), null)
        }

        @JvmStatic
        fun trackActivation(context: Context) {
            val event = getActivationEvent(context)
            // The flag is checked before sending and saved after, so later calls for the same
            // event find it set and send nothing.
            if (event != null && !isActivationEventTracked(context, event)) {
                track(context, event.toString())
                saveActivationEventTracked(context, event)
            }
        }

        private fun isActivationEventTracked(context: Context, event: Events): Boolean {
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            return pref.getBoolean(event.toString(), false)
        }

        private fun saveActivationEventTracked(context: Context, event: Events) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit().putBoolean(event.toString(), true).apply()
        }

        /**
         * Returns an event only when today is exactly 1, 2, 3, 7, 14 or 30 calendar days after
         * first install, in the default time zone. For example, an install on the 10th gives
         * ACTIVATED_ON_7_DAY on the 17th and null on the 16th.
         */
        private fun getActivationEvent(context: Context?): Events? {
            if (context == null) {
                return null
            }
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
                val installedDate =
                        LocalDate(packageInfo!!.firstInstallTime)
                val today = LocalDate()
                return when (today) {
                    installedDate.plusDays(ONE_DAY) -> ACTIVATED_ON_1_DAY
                    installedDate.plusDays(TWO_DAY) -> ACTIVATED_ON_2_DAY
                    installedDate.plusDays(THREE_DAY) -> ACTIVATED_ON_3_DAY
                    installedDate.plusDays(A_WEEK_DAYS) -> ACTIVATED_ON_7_DAY
                    installedDate.plusDays(TWO_WEEK_DAYS) -> ACTIVATED_ON_14_DAY
                    installedDate.plusDays(THIRTY_DAYS) -> ACTIVATED_ON_30_DAY
                    else -> null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package prints the stack trace and falls through to null.
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        fun setUserProperty(context: Context?, isMale: Boolean?, generation: String?, registeredDate: String?, planId: Int) {
            if (context == null) {
                return
            }

            // isMale must be non-null here; true maps to male and false to female.
            FirebaseAnalytics.getInstance(context).setUserProperty("gender", if (isMale!!) "male" else "female")

            // A null or empty generation or registered date is left unset rather than written.
            if (!TextUtils.isEmpty(generation)) {
                FirebaseAnalytics.getInstance(context).setUserProperty("generation", generation)
            }

            FirebaseAnalytics.getInstance(context).setUserProperty("plan_id", planId.toString())

            if (!TextUtils.isEmpty(registeredDate)) {
                FirebaseAnalytics.getInstance(context).setUserProperty("registered_date", registeredDate)
            }
        }
    }
}
