/*
 * Supplies the Retrofit settings for one client: a fixed base URL, parsed through the interface's
 * shared helper, and Gson for converting request and response bodies.
 */
package com.lanvonor.data.rank;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RankStatusApiWithFlowProperty implements RetrofitProperty {
    @Override
    public HttpUrl parseUrl(String s) {
        // Hands parsing to the interface's default parseUrl, so this class parses URLs the same
        // way as other RetrofitProperty implementations.
        return RetrofitProperty.DefaultImpls.parseUrl(this, s);
    }

    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://mission-server.example/");
    }

    @Override
    public Converter.Factory converter() {
        return GsonConverterFactory.create();
    }
}
