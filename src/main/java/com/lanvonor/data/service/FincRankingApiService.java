/*
 * Retrofit endpoints for the current user's rankings, one ranking by code, a social group's
 * ranking and a bulk update; each returns a lazy RxJava source that sends its request only when
 * subscribed.
 */
package com.lanvonor.data.service;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincRankingApiService {

    @GET("/v3/users/me/rankings")
    Observable<List<GroupRankingDetailDTO>> getRankings();

    @Headers("Content-Type: application/json")
    @PATCH("/v3/users/me/rankings/bulk")
    Observable<Object> bulkUpdate(@Body Map<String, Object> requestBody);

    /**
     * Same path as getRankings, narrowed by community; a null targetStatuses leaves the filter
     * out, while ["a","b"] is sent as target_statuses[]=a&target_statuses[]=b.
     */
    @GET("/v3/users/me/rankings")
    Single<List<GroupRankingDetailDTO>> getCommunityPrimaryRanking(
            @Query("community_id") Long communityId,
            @Nullable @Query("target_statuses[]") List<String> targetStatuses
    );

    @GET("/v3/users/me/rankings/{ranking_code}")
    Single<GroupRankingDetailDTO> getUserRanking(
            @Path(value = "ranking_code") String rankingCode
    );

    /**
     * With no leading slash, this path resolves relative to the base URL's path, not the host
     * root.
     */
    @GET("v3/social_groups/{social_group_id}/ranking")
    Observable<GroupRankingDetailDTO> getSocialGroupRanking(@Path(value = "social_group_id") int socialGroupId);
}
