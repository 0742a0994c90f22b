package com.lanvonor.data.onboarding;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;
import co.jp.lanvonor.data.retrofit.SerialNameFieldNaming;

import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * FincOnboardingApiWithFlowService (tutorial bubbles) on the onboarding server, JSON.
 */
public final class FincOnboardingApiWithFlowProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        return parseUrl("https://onboarding.service.example/");
    }

    @Override
    public Converter.Factory converter() {
        return GsonConverterFactory.create(new GsonBuilder().setFieldNamingStrategy(new SerialNameFieldNaming()).create());
    }
}
