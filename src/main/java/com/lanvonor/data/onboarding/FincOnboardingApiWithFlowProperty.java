/*
 * Retrofit settings for the onboarding tutorial service: a base URL ending in a slash, and a
 * kotlinx.serialization converter using the default Json configuration.
 */
package com.lanvonor.data.onboarding;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import kotlinx.serialization.json.Json;

import okhttp3.HttpUrl;
import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * FincOnboardingApiWithFlowService (tutorial bubbles) on the onboarding server, JSON (kotlinx.serialization: its DTOs are @Serializable).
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
        // Json.Default does not ignore unknown keys, so a reply with a field the DTO lacks fails
        // to decode unless the DTO gains that property.
        return KotlinSerializationConverterFactory.create(Json.Default, MediaType.get("application/json"));
    }
}
