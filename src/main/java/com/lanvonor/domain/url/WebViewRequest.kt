/*
 * Describes a page to open in a web view together with the header map sent with it, in two
 * variants: one without credentials and one that adds a bearer token. Both variants build their
 * headers through the private RequestBuilder each time request is read. RequestBuilder reads the
 * device's current default locale and time zone when it is built, so the headers follow settings
 * that change after the request object was created. The class is Serializable, so its variants can
 * be stored or passed as serialized data.
 */
package com.lanvonor.domain.url

import java.io.Serializable
import java.util.Locale
import java.util.TimeZone

sealed class WebViewRequest : Serializable {
    abstract val url: String
    abstract val applicationRegion: ApplicationRegion
    abstract val osVersion: Int
    abstract val applicationVersionName: String
    abstract val request: Map<String, String>

    /**
     * value is the exact string sent in the Application-Region header.
     */
    enum class ApplicationRegion(val value: String) {
        JAPAN("jp"),
        UNITED_STATES("us")
    }

    /**
     * Both callers pass applicationRegion explicitly, so its JAPAN default is not used by the
     * shown variants; locale and timeZone always take the device defaults.
     */
    private class RequestBuilder(
        private val locale: Locale = Locale.getDefault(),
        private val applicationRegion: ApplicationRegion = ApplicationRegion.JAPAN,
        private val timeZone: TimeZone = TimeZone.getDefault(),
        private var appVersion: String,
        private var osVersion: Int,
        private var accessToken: String? = null,
    ) {
        companion object {
            private const val KEY_PREFERRED_LANGUAGE = "X-Finc-Preferred-Language"
            private const val KEY_APP_REGION = "Application-Region"
            private const val KEY_TIME_ZONE = "Finc-Utc-Offset-Sec"
            private const val KEY_OS_VERSION = "Os-Version"
            private const val KEY_APP_VERSION = "App-Version"
            private const val KEY_AUTHORIZATION = "Authorization"
            private const val KEY_CLIENT_TYPE = "Client-Type"
            private const val KEY_OS = "Os"
            private const val TOKEN_BEARER = "Bearer"
            private const val CLIENT_TYPE = "finc_app"
            private const val TYPE_OS = "android"
        }

        /**
         * The offset is sent in seconds: rawOffset is milliseconds, so UTC+9 gives 32400000 / 1000
         * = "32400". rawOffset leaves out daylight saving, so the value stays the same through
         * summer time. The Authorization entry is added only when the token is neither null nor
         * empty, for example token "abc" gives "Bearer abc"; otherwise the map has just the seven
         * fixed entries.
         */
        fun build(): Map<String, String> {
            return mapOf(
                KEY_PREFERRED_LANGUAGE to locale.language,
                KEY_APP_REGION to applicationRegion.value,
                KEY_TIME_ZONE to (timeZone.rawOffset / 1000).toString(),
                KEY_OS_VERSION to osVersion.toString(),
                KEY_APP_VERSION to appVersion,
                KEY_CLIENT_TYPE to CLIENT_TYPE,
                KEY_OS to TYPE_OS,
            ).plus(
                if (!accessToken.isNullOrEmpty()) mapOf(
                    KEY_AUTHORIZATION to "$TOKEN_BEARER $accessToken"
                )
                else emptyMap()
            )
        }
    }

    /**
     * As a data class, two Url requests are equal when all four fields match; the derived header
     * map takes no part in that.
     */
    data class Url(
        override val url: String,
        override val applicationRegion: ApplicationRegion,
        override val osVersion: Int,
        override val applicationVersionName: String,
    ) : WebViewRequest() {
        /**
         * Recomputed on every read, so the language and offset come from the device settings at
         * that moment.
         */
        override val request: Map<String, String>
            get() {
                return RequestBuilder(
                    applicationRegion = applicationRegion,
                    appVersion = applicationVersionName,
                    osVersion = osVersion
                ).build()
            }
    }

    /**
     * Not a data class, so two instances with the same fields are still unequal; the token is kept
     * in the object and serialized along with it.
     */
    class UrlWithAccessToken(
        override val url: String,
        override val applicationRegion: ApplicationRegion,
        override val osVersion: Int,
        override val applicationVersionName: String,
        val accessToken: String
    ) : WebViewRequest() {
        override val request: Map<String, String>
            get() {
                return RequestBuilder(
                    applicationRegion = applicationRegion,
                    appVersion = applicationVersionName,
                    osVersion = osVersion,
                    accessToken = accessToken
                ).build()
            }
    }
}
