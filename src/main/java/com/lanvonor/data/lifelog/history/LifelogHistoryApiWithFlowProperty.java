/*
 * Supplies the base URL and a kotlinx.serialization JSON converter through RetrofitProperty, and
 * forwards URL parsing to that interface's default body in DefaultImpls.
 */
package com.lanvonor.data.lifelog.history;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import kotlinx.serialization.json.Json;

import okhttp3.HttpUrl;
import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * FincTryApiWithFlowService (meal days, mile navigation, banner sets) on the try server, JSON (kotlinx.serialization: its DTOs are @Serializable).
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
        // Json.Default rejects unknown keys, so a response field that the DTO lacks fails decoding
        // rather than being skipped.
        return KotlinSerializationConverterFactory.create(Json.Default, MediaType.get("application/json"));
    }
}
