/*
 * Gives Retrofit the base URL and converter for AdviceAgentApiService. ProtoConverterFactory
 * decodes each response body into the protobuf type the service declares.
 */
package com.lanvonor.data.adviceagent;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * AdviceAgentApiService: protobuf responses.
 */
public final class AdviceAgentApiRetrofitProperty implements RetrofitProperty {

    @Override
    public HttpUrl parseUrl(String url) {
        // Uses the interface's default parsing, which Java reaches through DefaultImpls.
        return RetrofitProperty.DefaultImpls.parseUrl(this, url);
    }

    @Override
    public HttpUrl baseUrl() {
        // Relative paths such as advices/{type}/{id} resolve against this base, so its trailing
        // slash must stay.
        return parseUrl("https://advice-agent.api.example/");
    }

    @Override
    public Converter.Factory converter() {
        return ProtoConverterFactory.create();
    }
}
