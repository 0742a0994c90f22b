/*
 * Declares rank endpoints as Retrofit Call objects that run only when executed or enqueued.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.rank.dto.RankDto;
import com.lanvonor.data.rank.dto.RankStatusDto;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Rank系APIに接続するためのインターフェース<br>
 */
public interface FincRankStatusApiService {
    /**
     * ランクを取得するAPI
     */
    @GET("/v1/ranks/me")
    Call<RankDto> fetchRanksMe();

    /**
     * A separate endpoint whose reply is parsed into RankStatusDto rather than RankDto.
     */
    @GET("/v1/ranks/me_with_health_activity")
    Call<RankStatusDto> fetchRanksMeWithHealthActivity();
}
