/*
 * Supplies Retrofit settings for the calorie-consuming activity API: URL parsing falls back to the
 * interface's default implementation, and responses are decoded with the protobuf converter.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public final class RecordCalorieConsumingActivityRarecoilRetrofitProperty
        implements RetrofitProperty {
    @Override
    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        // The trailing slash is needed so that relative endpoint paths are added under this
        // directory.
        return parseUrl("https://records.example/record/calorie_consuming_activity/");
    }

    @Override
    public Converter.Factory converter() {
        return ProtoConverterFactory.create();
    }
}
