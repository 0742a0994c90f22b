/*
 * Supplies the Retrofit setup for the step-ranking service: a base URL that is parsed through the
 * interface's default parser, and a Gson converter factory for request and response bodies.
 */
package com.lanvonor.data.settingstepranking;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SettingStepRankingFlowProperty implements RetrofitProperty {
    public SettingStepRankingFlowProperty() {
    }

    @Override
    public HttpUrl parseUrl(String url) {
        // Forwards to the interface's shared default implementation, so parsing rules stay the
        // same across all properties.
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    public HttpUrl baseUrl() {
        return parseUrl("https://grouper.example/");
    }

    public Converter.Factory converter() {
        return GsonConverterFactory.create();
    }
}
