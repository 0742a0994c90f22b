/*
 * Supplies Retrofit settings for a mission API: a fixed base URL parsed through the interface's
 * default parseUrl, and a Gson converter for JSON bodies.
 */
package com.lanvonor.data.mile;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FincMissionApiWithFlowProperty implements RetrofitProperty {

    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    public HttpUrl baseUrl() {
        return RetrofitProperty.DefaultImpls.parseUrl(this, "https://api-two.example/");
    }

    /**
     * Gson maps JSON to DTO fields by name, unlike the protobuf converter used for the menu API.
     */
    public Converter.Factory converter() {
        return GsonConverterFactory.create();
    }
}
