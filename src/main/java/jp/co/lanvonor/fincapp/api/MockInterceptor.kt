package jp.co.lanvonor.fincapp.api

import android.content.Context

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app at a stand-in backend on this machine when the setting is given: the system
 * property `finc.backend.url` or else the environment variable `FINC_BACKEND_URL`, e.g.
 * `http://127.0.0.1:8080`. Scheme, host and port of each request are replaced; path and query stay,
 * and the original host goes along in the `X-Original-Host` header so the stand-in can tell the
 * services apart. Without the setting every request passes through unchanged.
 */
class MockInterceptor(@Suppress("UNUSED_PARAMETER") context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = backendUrl() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(backend.scheme)
            .host(backend.host)
            .port(backend.port)
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .header(ORIGINAL_HOST_HEADER, request.url.host)
                .build()
        )
    }

    companion object {
        const val SETTING = "finc.backend.url"
        const val SETTING_ENV = "FINC_BACKEND_URL"
        const val ORIGINAL_HOST_HEADER = "X-Original-Host"

        /** Read on every request, so the setting may be given after the clients are built. */
        fun backendUrl(): HttpUrl? =
            (System.getProperty(SETTING) ?: System.getenv(SETTING_ENV))?.toHttpUrlOrNull()
    }
}
