/*
 * Retrofit endpoints for social groups and the user's group statuses: reading a group and its
 * members, creating or renaming a group with an image, inviting, accepting and revoking members,
 * and reading or deleting the user's status in communities and in groups found by id or signature.
 * All but getSocialGroupsInvitationsAvailable return RxJava sources that send on subscribe, while
 * that one returns a Call the caller must execute or enqueue. Methods typed Response deliver
 * non-2xx replies as values rather than errors, so callers must check isSuccessful().
 */
package com.lanvonor.data.service;

import androidx.annotation.NonNull;

import com.lanvonor.domain.common.model.grouper.GrouperGroupStatusDTO;
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroup;
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupInvitation;
import com.lanvonor.domain.common.model.v4.FincPagingResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * In the multipart calls each invited id becomes its own invited_finc_user_ids[] part, so [3,5]
 * sends two parts; the file parameter takes a ready-built MultipartBody.Part with no name in its
 * annotation, and a null file in patchSocialGroup is left out of the request.
 */
public interface FincSocialGroupApiService {

    // ソーシャルグループ詳細の取得
    @GET("/v1/social_groups/{social_group_id}")
    Observable<FincSocialGroup> getSocialGroup(@Path(value = "social_group_id") int socialGroupId);

    // グループメンバー取得
    @GET("/v1/social_groups/{social_group_id}/users")
    Observable<Response<ResponseBody>> getMembers(@Path(value = "social_group_id") int socialGroupId);

    /**
     * A PATCH with no body on the same resource that getGrouperGroupBySignature reads; both return
     * the resulting group status.
     */
    @PATCH("/v1/user_statuses/{signature}")
    Single<GrouperGroupStatusDTO> acceptInvitation(@Path(value = "signature") String signature);

    @GET("/v1/user_statuses/{signature}")
    Single<GrouperGroupStatusDTO> getGrouperGroupBySignature(@Path(value = "signature") String signature);

    /**
     * The id is a boxed Long in the path, so a null id makes Retrofit throw instead of building a
     * URL; the same holds for deleteCommunityGroupStatusMe and getSocialGroupStatus.
     */
    @GET("/v1/communities/{id}/user_statuses/me")
    Single<GrouperGroupStatusDTO> getCommunityGroupStatus(@Path(value = "id") Long id);

    /**
     * Completes on a 2xx reply and ignores any body; other status codes arrive as errors.
     */
    @DELETE("/v1/communities/{id}/user_statuses/me")
    Completable deleteCommunityGroupStatusMe(@Path(value = "id") Long id);

    // グループメンバー削除
    @DELETE("/v1/social_groups/{social_group_id}/users/{finc_user_id}")
    Observable<Response<Void>> deleteMember(
            @Path(value = "social_group_id") int socialGroupId,
            @Path(value = "finc_user_id") int fincUserId
    );

    // ソーシャルグループ招待の取り消し
    @DELETE("/v1/social_groups/{social_group_id}/invitations/{finc_user_id}")
    Observable<Response<Void>> deleteSocialGroupInvitation(
            @Path(value = "social_group_id") int socialGroupId,
            @Path(value = "finc_user_id") int fincUserId
    );

    // ソーシャルグループ招待の承認
    @POST("/v1/social_groups/{social_group_id}/invitations/{invited_finc_user_id}/acceptance")
    Observable<Response<Void>> postSocialGroupAcceptance(
            @Path(value = "social_group_id") int socialGroupId,
            @Path(value = "invited_finc_user_id") int fincUserId
    );

    // ソーシャルグループ招待
    @FormUrlEncoded
    @POST("/v1/social_groups/{social_group_id}/invitations")
    Observable<List<FincSocialGroupInvitation>> postSocialGroupInvitation(
            @Path(value = "social_group_id") int socialGroupId,
            @Field(value = "invited_finc_user_ids[]") List<Integer> userIds
    );

    // ソーシャルグループを招待を取り消す
    @DELETE("/v1/social_groups/{social_group_id}/invitations/{invited_finc_user_id}/acceptance")
    Observable<Response<Void>> deleteSocialGroupAcceptance(
            @Path(value = "social_group_id") int socialGroupId,
            @Path(value = "invited_finc_user_id") int fincUserId
    );

    // 招待の際のグループ上限の取得
    @GET("/v1/social_groups/{social_group_id}/invitations/available")
    Call<Boolean> getSocialGroupsInvitationsAvailable(@Path("social_group_id") int socialGroupId);

    /**
     * Same status shape as getCommunityGroupStatus, but read under social_groups.
     */
    @GET("/v1/social_groups/{id}/user_statuses/me")
    Single<GrouperGroupStatusDTO> getSocialGroupStatus(@Path(value = "id") Long id);

    // ソーシャルグループ作成
    @Multipart
    @POST("/v1/social_groups")
    Observable<FincSocialGroup> postSocialGroup(
            @Part(value = "name") @NonNull String name,
            @Part(value = "invited_finc_user_ids[]") @NonNull List<Integer> userIds,
            @Part @NonNull MultipartBody.Part file
    );

    // ソーシャルグループ変更
    @Multipart
    @PATCH("/v1/social_groups/{social_group_id}")
    Observable<FincSocialGroup> patchSocialGroup(
            @Path(value = "social_group_id") @NonNull int socialGroupId,
            @Part(value = "name") @NonNull String name,
            @Part MultipartBody.Part file
    );

    /**
     * The cursor is a primitive int, so it is always sent and cannot be omitted the way a null
     * query value would be.
     */
    @GET("/v1/organizers/{organizer_finc_user_id}/communities")
    Single<FincPagingResult<GrouperGroupStatusDTO, Integer>> getOrganizerCommunities(
            @Path("organizer_finc_user_id") long organizerFincUserId,
            @Query("cursor") int cursor
    );
}
