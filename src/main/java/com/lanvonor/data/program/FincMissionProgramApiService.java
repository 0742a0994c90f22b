/*
 * Declares the Retrofit endpoints for mission programs: reading program details, summaries,
 * presentations and day-action data, attending a program, claiming action rewards singly or all at
 * once, checking in with codes and marking actions achieved. Calls return an RxJava Single with a
 * parsed DTO, or a Completable where only success or failure matters. The request runs when the
 * result is subscribed to.
 */
package com.lanvonor.data.program;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincMissionProgramApiService {

    @GET("v1/mission_program/programs/{program_id}")
    Single<MissionProgramDTO> getMissionProgramDetail(@Path("program_id") long programId);

    @GET("v1/mission_program/program_summary_lists")
    Single<MissionProgramSummaryListsDTO> getProgramSummaryLists();

    @POST("v1/mission_program/programs/{program_id}/attend")
    Completable attendMissionProgram(@Path("program_id") long programId);

    /**
     * From here on, paths start with a slash, so Retrofit resolves them from the host root instead
     * of under the base URL's path. The two forms give the same URL only while the base URL's path
     * is a single slash.
     */
    @PATCH("/v1/mission_program/actions/{id}/accept_reward")
    Single<MissionDTO.ActionDTO> acceptActionReward(@Path("id") long id);

    @PATCH("/v1/mission_program/actions/accept_all_rewards")
    Single<RewardSummariesDTO> acceptAllActionRewards();

    /**
     * A null actionCode or code leaves that query parameter out of the request.
     */
    @POST("/v1/mission_program/actions/checkin")
    Completable checkin(@Query("action_code") String actionCode,
                        @Query("code") String code);

    @GET("/v1/mission_program/programs/{unique_key}/delivered_program_id")
    Single<DeliveredProgramIdDTO> getDeliveredProgramId(@Path("unique_key") String uniqueKey);

    @PATCH("/v1/mission_program/actions/{id}/achieve")
    Completable achieveAction(@Path("id") long actionId);

    @GET("/v1/mission_program/programs/{program_id}/presentation")
    Single<ProgramPresentationDTO> getProgramPresentation(@Path("program_id") long id);

    @GET("/v1/mission_program/with_day_actions_programs")
    Single<WithDayActionsMissionProgramsDTO> getWithDayActionsMissionPrograms();

    @GET("/v1/mission_program/with_day_actions_program_status")
    Single<WithDayActionsProgramStatusDTO> getWithDayActionsProgramStatus();

    /**
     * The program id travels as a query parameter here, not as a path segment as in the endpoints
     * above.
     */
    @GET("/v1/mission_program/chat/room_with_latest_owner_or_official_message")
    Single<RoomWithLatestOwnerOrOfficialMessageDTO> getLatestOwnerOrOfficialMessage(@Query("delivered_program_id") long deliveredProgramId);

}
