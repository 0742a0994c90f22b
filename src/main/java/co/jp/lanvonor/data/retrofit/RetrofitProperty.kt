/*
 * Describes a Retrofit base URL and optional converter, with a helper that validates URL strings.
 */
package co.jp.lanvonor.data.retrofit

import android.text.TextUtils

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import retrofit2.Converter

interface RetrofitProperty {
    fun converter(): Converter.Factory?

    fun baseUrl(): HttpUrl

    fun parseUrl(baseUrl: String): HttpUrl {
        require(!(TextUtils.isEmpty(baseUrl) || !baseUrl.endsWith("/"))) { "Valid base URL should have trailing '/'" }
        // Strings that do not parse as http or https URLs end up here.
        return baseUrl.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("$baseUrl is not valid http url.")
    }
}
