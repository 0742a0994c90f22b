/*
 * Extensions that copy a RetrofitProperty into a Retrofit builder and add fixed headers to every
 * OkHttp request.
 */
package co.jp.lanvonor.data.retrofit

import android.text.TextUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit

fun Retrofit.Builder.setProperty(property: RetrofitProperty): Retrofit.Builder {
    baseUrl(property.baseUrl())
    // A null converter adds no factory.
    property.converter()?.apply {
        addConverterFactory(this)
    }
    return this
}

fun OkHttpClient.Builder.setHeader(header: Map<String, String>): OkHttpClient.Builder {
    // The map is read on every request, not copied when the interceptor is set.
    addInterceptor { chain ->
        val builder = chain.request().newBuilder()
        header.entries.forEach { (key, value) ->
            if (!TextUtils.equals(key, "Accept-Encoding")) {
                // addHeader appends, so a name already on the request ends up with two values.
                builder.addHeader(key, value)
            }
        }
        return@addInterceptor chain.proceed(builder.build())
    }
    return this
}
