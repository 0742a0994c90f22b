/*
 * Declares mission endpoints that start missions from deep links, update popups and mark actions
 * done, and read individual and group mission progress. Writes return Completables, which report
 * only success or an HTTP error. Reads return Single or Observable streams of parsed DTOs.
 * Group-mission calls key on either a group_mission_assignment_id or a community group id.
 */
package com.lanvonor.data.service;

import com.lanvonor.domain.common.model.FincUserMission;
import com.lanvonor.domain.common.model.mission.GroupMissionStatusDTO;
import com.lanvonor.domain.common.model.mission.MissionStatusDTO;
import com.lanvonor.domain.common.model.v4.FincPagingResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Mission系APIに接続するためのインターフェース<br>
 * TODO: 複数のカテゴリ（ドメイン）にまたがっているため、最終的にはカテゴリごとにServiceの持ち方を変える
 */
public interface FincMissionApiService {
    /**
     * The converter serializes the Map<String, Object> body, so values can be numbers or nested
     * objects as well as strings.
     */
    @PUT("/v1/missions/start_deeplink")
    Observable<FincUserMission> putStartDeepLink(@Body Map<String, Object> body);

    /**
     * Updates many popups in one PATCH, and the Completable ignores any reply body.
     */
    @PATCH("/v1/user_missions/popups/bulk")
    Completable updateUserMissionPopups(
            @Body Map<String, Object> body
    );

    // TODO: withActionProgressesApiのカテゴリを再考する
    @PATCH("/v1/user_missions/{user_mission_id}/mission_actions/{mission_action_id}/completed")
    Completable completeMissionByTap(
            @Path("user_mission_id") int userMissionId,
            @Path("mission_action_id") int missionActionId
    );

    // MissionWithProgressesAPI
    @GET("/v3/grouper/community_groups/{id}/mission_with_progresses")
    Single<FincPagingResult<MissionStatusDTO, String>> getCommunityGroupMissionStatuses(
            @Path("id") long id,
            @Query("assigned") Boolean assigned,
            @Query("opened") Boolean opened,
            @Query("completed") Boolean completed
    );

    // V1 GroupMission
    @GET("/v1/grouper/mission_with_action_progresses")
    Single<GroupMissionStatusDTO> getGroupMission(
            @Query("group_mission_assignment_id") long missionAssignmentId
    );

    @PATCH("/v1/grouper/individual_action_user_progresses/completed")
    Completable completeGrouperUserIndividualAction(
            @Query("group_mission_assignment_id") long missionAssignmentId,
            @Query("individual_action_id") long individualActionId
    );

    /**
     * Has the same shape as the individual-action call, but member_count_action_id is the second
     * id.
     */
    @PATCH("/v1/grouper/member_count_action_user_progresses/completed")
    Completable completeGrouperUserMemberCountAction(
            @Query("group_mission_assignment_id") long missionAssignmentId,
            @Query("member_count_action_id") long memberCountActionId
    );

    /**
     * Returns one status object from the v1 /latest path, rather than the paged list that
     * getCommunityGroupMissionStatuses returns.
     */
    @GET("/v1/grouper/community_groups/{id}/mission_with_action_progresses/latest")
    Single<GroupMissionStatusDTO> getLatestGrouperCommunityGroupMissionStatus(@Path("id") long communityGroupId);
}
