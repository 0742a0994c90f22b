package com.lanvonor.data.lifelog.history;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;
import co.jp.lanvonor.data.retrofit.SerialNameFieldNaming;

import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * FincTryApiWithFlowService (meal days, mile navigation, banner sets) on the try server, JSON.
 */
public final class LifelogHistoryApiWithFlowProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://try-server.service.example/");
    }

    @Override
    public Converter.Factory converter() {
        return GsonConverterFactory.create(new GsonBuilder().setFieldNamingStrategy(new SerialNameFieldNaming()).create());
    }
}
