/*
 * Supplies Retrofit settings for the activity API: a fixed base URL plus a Gson converter, so
 * requests and responses are serialised as JSON.
 */
package com.lanvonor.data.healthactivity;

import androidx.annotation.NonNull;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HealthActivityApiWithFlowProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        // Uses the interface's shared default URL parsing.
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @NonNull
    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://activity.example/");
    }

    @NonNull
    @Override
    public Converter.Factory converter() {
        return GsonConverterFactory.create();
    }

}
