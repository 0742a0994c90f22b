/*
 * Supplies Retrofit settings for the weight record API: a base URL on the rarecoil host and a
 * protobuf converter for decoding responses.
 */
package com.lanvonor.data.weight;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public final class WeightApiRetrofitProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        // The trailing slash makes relative endpoint paths land under record/weight/ instead of
        // replacing its last segment.
        return parseUrl("https://rarecoil.service.example/record/weight/");
    }

    @Override
    public Converter.Factory converter() {
        return ProtoConverterFactory.create();
    }
}
