/*
 * Declares the Retrofit endpoints for the front API, and each returns an RxJava stream that
 * Retrofit fills from the converter's parse of the reply. Most methods POST to the single
 * /v1/graphql path and take the same kind of string map as the body. The server can tell them
 * apart only by that map's contents, while the declared generic type only decides how the reply is
 * parsed. The remaining methods call REST paths for banners, sleep records, goal get-up times and
 * subscription authorities. Every path starts with a slash, so each one resolves against the host
 * root of the base URL rather than under any path the base URL carries.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.devicesensor.DailyStepDTO;
import com.lanvonor.data.devicesensor.MonthlyStepDTO;
import com.lanvonor.data.devicesensor.WeeklyStepDTO;
import com.lanvonor.data.subscription.UserSubscriptionAuthorityForMetisDto;
import com.lanvonor.domain.common.model.EditProfileMeInfo;
import com.lanvonor.domain.common.model.banners.CampaignBannersDTO;
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.main.FincGlobalNavigationInfo;
import com.lanvonor.domain.common.model.graphql.mission.GraphqlUserMission;
import com.lanvonor.domain.common.model.graphql.mission.MissionClosedUserMissions;
import com.lanvonor.domain.common.model.graphql.mission.MissionOpenedUserMissions;
import com.lanvonor.domain.common.model.graphql.mission.MissionPopupsUnread;
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlMyCommunityWindowRankings;
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlRankieSetting;
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlRankingTab;
import com.lanvonor.domain.common.model.graphql.ranking.GraphqlRankingUserPaging;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlMySocialGroupInvitableUsersPaging;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlMySocialGroupInvitationsPaging;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlMySocialGroupsPaging;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlSocialGroupMemberPaging;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlSocialGroupTopPaging;
import com.lanvonor.domain.common.model.menstruation.FincMenstruationPagingPeriod;
import com.lanvonor.domain.common.model.response.CommWindowStepResp;
import com.lanvonor.domain.common.model.response.CommWindowWeightResp;
import com.lanvonor.domain.common.model.sleep.FincSleepRecordByDay;
import com.lanvonor.domain.common.model.sleep.FincSleepRecordByDayResponse;
import com.lanvonor.domain.common.model.sleep.FincSleepRecordRequest;
import com.lanvonor.domain.common.model.sleep.FincSleepRecordsByTermResponse;
import com.lanvonor.domain.common.model.sleep.SleepGoalGetUpTimeResponse;
import com.lanvonor.domain.common.model.v4.FincBanners;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * フロントAPIに接続するためのインターフェース
 */
public interface FincFrontApiService {
    // TODO: 区別を考える仕組みを確認
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlUserMission>> getUserMission(
            @Body HashMap<String, String> body
    );

    /**
     * The path and body shape match the other mission queries. Nothing but the query text in the
     * map links this call to MissionOpenedUserMissions, so that text has to ask for the fields
     * this type expects.
     */
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<MissionOpenedUserMissions>> getAllMissions(
            @Body HashMap<String, String> body
    );

    /**
     * Only the body map separates this closed-missions read from the opened-missions read above.
     */
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<MissionClosedUserMissions>> getClosedMissions(
            @Body HashMap<String, String> body
    );

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlMyCommunityWindowRankings>> getMyCommunityWindowRankings(
            @Body HashMap<String, String> body
    );

    /**
     * Retrofit repeats key[] once per list element: for example, [a, b] becomes key[]=a&key[]=b,
     * and an empty list adds no parameter. The name key[] differs from the keys[] that getBanners
     * sends on the same path.
     */
    @Deprecated
    @GET("/banner/v1/banner_sets")
    Observable<List<FincBanners>> getBannerSets(
            @Query("key[]") List<String> bannerSetKeys
    );

    /**
     * Sends a single keys[] parameter that holds the given string as one value. A null key leaves
     * the parameter out.
     */
    @GET("/banner/v1/banner_sets")
    Observable<List<CampaignBannersDTO>> getBanners(@Query(value = "keys[]") String key);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<MissionPopupsUnread>> getMissionPopupsUnread(
            @Body HashMap<String, String> body
    );

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<FincMenstruationPagingPeriod>> getMenstruationMyData(
            @Body HashMap<String, String> body
    );

    /**
     * These explicit Accept and Content-type headers apply only to this request. Among the GraphQL
     * methods here, only this one and the two community-window methods declare them.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json",
    })
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<EditProfileMeInfo>> getProfileInfo(
            @Body HashMap<String, String>body
    );

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlRankingTab>> getRankingTab(
            @Body HashMap<String, String> body
    );

    /**
     * The paging data comes back inside the same GraphqlBaseResponse wrapper as the ranking tab.
     */
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlRankingUserPaging>> getRankingUserPaging(
            @Body HashMap<String, String> body
    );

    // Sleep Get Data Request and Response
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<FincSleepRecordsByTermResponse>> getSleepRecordsByTerm(
        @Body HashMap<String, String> body
    );

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<FincSleepRecordByDayResponse>> getSleepRecordByDay(
        @Body HashMap<String, String> body
    );
    // Sleep Post Data Request and Response
    @POST("/lifelog/v1/users/me/sleeps/records")
    Observable<FincSleepRecordByDay> postSleepRecords(
        @Body FincSleepRecordRequest sleepRecord
    );

    /**
     * Updates the record named by {id}, using the same request type as postSleepRecords. A null id
     * makes Retrofit fail the call with an IllegalArgumentException instead of sending it.
     */
    @PATCH("/lifelog/v1/users/me/sleeps/records/{id}")
    Observable<FincSleepRecordByDay> patchSleepRecords(
        @Path("id") Integer id,
        @Body FincSleepRecordRequest sleepRecord
    );

    /**
     * Completable: it completes on a 2xx reply and ignores any body. A non-2xx reply arrives as an
     * HttpException error.
     */
    @PUT("/lifelog/v1/users/me/sleeps/goal_get_up_times")
    Completable putGoalGetUpTimes(
        @Body HashMap<String, String> body
    );

    /**
     * Unlike the other GraphQL reads here, this one returns a Single, which emits exactly one
     * parsed response or an error.
     */
    @POST("/v1/graphql")
    Single<GraphqlBaseResponse<SleepGoalGetUpTimeResponse>> getSleepGoalGetUpTime(@Body HashMap<String, String> body);

    /**
     * The daily, weekly and monthly step reads share the path and body type and differ only in the
     * query text and the DTO they parse into.
     */
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<DailyStepDTO>> getDailyStep(@Body HashMap<String, String> body);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<WeeklyStepDTO>> getWeeklyStep(@Body HashMap<String, String> body);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<MonthlyStepDTO>> getMonthlyStep(@Body HashMap<String, String> body);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<FincGlobalNavigationInfo>> getGlobalNavigationInfo(@Body HashMap<String, String> body);

    /**
     * The request has no query string or body, so nothing in this method selects the user.
     */
    @GET("/metis/v2/authorities")
    Single<List<UserSubscriptionAuthorityForMetisDto>> getUserSubscriptionAuthorities();

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlRankieSetting>> getRankieSetting(@Body HashMap<String, String> body);

    /**
     * The social-group reads below all use paging DTOs, and any paging arguments have to travel
     * inside the body map.
     */
    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlSocialGroupTopPaging>> getSocialGroupTop(@Body HashMap<String, String> body);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlMySocialGroupsPaging>> getMySocialGroups(@Body HashMap<String, String> body);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlMySocialGroupInvitationsPaging>> getMyInvitedSocialGroups(@Body HashMap<String, String> body);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlSocialGroupMemberPaging>> getSocialGroupMembers(@Body HashMap<String, String> body);

    @POST("/v1/graphql")
    Observable<GraphqlBaseResponse<GraphqlMySocialGroupInvitableUsersPaging>> getSocialGroupInvitableUsers(@Body HashMap<String, String> body);

    /**
     * Takes the Map interface rather than HashMap. The reply is parsed straight into
     * CommWindowStepResp with no GraphqlBaseResponse wrapper, so that type has to describe the
     * whole raw reply.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json",
    })
    @POST("/v1/graphql")
    Observable<CommWindowStepResp> getCommunityWindowStep(
            @Body Map<String, String> body
    );

    /**
     * Declares the same headers and the same unwrapped reply shape as the step call above, but it
     * takes a HashMap.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json",
    })
    @POST("/v1/graphql")
    Observable<CommWindowWeightResp> getCommunityWindowWeight(
            @Body HashMap<String, String> body
    );
}
