/*
 * Declares home-screen endpoints as Retrofit Call objects that send nothing until they are
 * executed or enqueued.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.hometop.dto.BadgesDto;
import com.lanvonor.data.hometop.dto.HomeBelowBannersDto;
import com.lanvonor.data.hometop.dto.HomeTopBannersDto;
import com.lanvonor.data.hometop.dto.HomeTopDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Home系APIに接続するためのインターフェース<br>
 * DTOクラスごとではなくDTOクラスの所属するカテゴリごとにサービスを作成してください。
 */
public interface FincHomeTopApiService {
    /**
     * HOMEトップ情報を取得するAPI
     */
    @GET("mobile/v1/home")
    Call<HomeTopDto> fetchHomeTop();

    @GET("mobile/v1/badges/me")
    Call<BadgesDto> fetchBadgesMe();

    /**
     * Unlike the two relative paths above, the leading slash resolves this one against the host
     * root and drops any path in the base URL.
     */
    @GET("/mobile/v1/try/banner_sets/home_top")
    Call<HomeTopBannersDto> fetchHomeTopBanners();

    /**
     * A null displayType leaves display_type out of the query.
     */
    @GET("/mobile/v2/banner_sets")
    Call<HomeBelowBannersDto> fetchHomeBelowBanners(@Query("display_type") String displayType);
}
