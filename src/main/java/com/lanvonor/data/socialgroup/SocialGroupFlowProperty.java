/*
 * Retrofit setup for the social group service. It uses the same host as the step-ranking property,
 * with URL parsing delegated to the interface default and a Gson converter factory.
 */
package com.lanvonor.data.socialgroup;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SocialGroupFlowProperty implements RetrofitProperty {
    public SocialGroupFlowProperty() {
    }

    @Override
    public HttpUrl parseUrl(String url) {
        // Shares the interface's default parsing, so base URL handling matches the other
        // properties.
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    public HttpUrl baseUrl() {
        return parseUrl("https://grouper.example/");
    }

    public Converter.Factory converter() {
        return GsonConverterFactory.create();
    }
}
