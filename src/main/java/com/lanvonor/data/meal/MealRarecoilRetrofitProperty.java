package com.lanvonor.data.meal;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Meal records (my foods, meal histories, meal preferences): protobuf responses; JSON request bodies go to the Gson factory the caller adds.
 */
public final class MealRarecoilRetrofitProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://records.example/record/meal/");
    }

    @Override
    public Converter.Factory converter() {
        return ProtoConverterFactory.create();
    }
}
