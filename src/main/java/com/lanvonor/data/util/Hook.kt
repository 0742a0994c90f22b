package com.lanvonor.data.util

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * No-op hooks for customizing the HTTP client and Retrofit builders.
 */
class Hook {
    companion object {

        /**
         * Does nothing; both hooks leave the builder unchanged.
         */
        fun hookOkHttpClient(builder: OkHttpClient.Builder) {}

        fun hookRetrofit(builder: Retrofit.Builder?) {}
    }
}
