/*
 * Gives Retrofit its settings for one API: a fixed base URL, parsed through the shared
 * RetrofitProperty helper, and a Gson converter for request and response bodies.
 */
package com.lanvonor.data.pickupactivities;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PickUpActivitiesApiWithFlowProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://try-server.example/");
    }

    @Override
    public Converter.Factory converter() {
        // Each call creates a new converter factory.
        return GsonConverterFactory.create();
    }
}
