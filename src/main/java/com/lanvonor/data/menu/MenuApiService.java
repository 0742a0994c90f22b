/*
 * One GET that returns the protobuf menu; its leading slash makes Retrofit resolve it from the
 * host root.
 */
package com.lanvonor.data.menu;

import io.reactivex.Single;

import jp.co.lanvonor.proto.MenuProto;

import retrofit2.http.GET;

public interface MenuApiService {

	@GET("/menu")
	Single<MenuProto.MenuResponse> fetchMenu();
}
