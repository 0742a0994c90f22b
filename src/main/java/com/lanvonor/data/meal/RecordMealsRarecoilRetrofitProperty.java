/*
 * Retrofit settings for the meal board service, with protobuf decoding for replies; endpoint paths
 * are resolved relative to a base URL ending in a slash.
 */
package com.lanvonor.data.meal;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * The meal board (MealTopApiService): protobuf responses.
 */
public final class RecordMealsRarecoilRetrofitProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://records.example/record/meals/");
    }

    @Override
    public Converter.Factory converter() {
        return ProtoConverterFactory.create();
    }
}
