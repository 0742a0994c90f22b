/*
 * Configures Retrofit for the coupon API: a fixed base URL parsed through the interface's shared
 * default parsing, and protobuf conversion for request and response bodies.
 */
package com.lanvonor.data.coupon;

import androidx.annotation.NonNull;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public final class CouponApiRetrofitProperty implements RetrofitProperty {
    private static final String COUPON_API_BASE_URL = "https://coupon-api.example/coupon/";

    @Override
    public HttpUrl parseUrl(String url) {
        // Delegates to the RetrofitProperty default implementation, which this Java class must
        // call explicitly.
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @NonNull
    @Override
    public HttpUrl baseUrl() {
        return parseUrl(COUPON_API_BASE_URL);
    }

    @NonNull
    @Override
    public Converter.Factory converter() {
        return ProtoConverterFactory.create();
    }
}
