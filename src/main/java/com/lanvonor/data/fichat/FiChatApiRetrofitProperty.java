/*
 * Supplies Retrofit settings for the messaging API: a fixed base URL and a protobuf converter, so
 * services built from it exchange protocol-buffer bodies rather than JSON.
 */
package com.lanvonor.data.fichat;

import androidx.annotation.NonNull;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public final class FiChatApiRetrofitProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        // Hands parsing to the interface's shared default implementation.
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @NonNull
    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://messaging.example/");
    }

    @NonNull
    @Override
    public Converter.Factory converter() {
        return ProtoConverterFactory.create();
    }
}
