/*
 * Supplies Retrofit settings for the menu API: a fixed base URL parsed through the interface's
 * default parseUrl, and a protobuf body converter.
 */
package com.lanvonor.data.menu;

import co.jp.lanvonor.data.retrofit.RetrofitProperty;

import okhttp3.HttpUrl;

import retrofit2.Converter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public final class MenuApiRetrofitProperty implements RetrofitProperty {

	/**
	 * Kotlin interface bodies are reached from Java through DefaultImpls, so this forwards there.
	 */
	public HttpUrl parseUrl(String url) {
		return RetrofitProperty.DefaultImpls.parseUrl(this, url);
	}

	public HttpUrl baseUrl() {
		return RetrofitProperty.DefaultImpls.parseUrl(this, "https://api-one.example/menu/");
	}

	public Converter.Factory converter() {
		return ProtoConverterFactory.create();
	}
}
