/*
 * Retrofit endpoints for the timeline: posting, editing, deleting and reporting snaps, reading
 * activity detail with paged comments, commenting, liking, hashtag search and suggestions, and
 * frame designs. Every method returns an RxJava source that sends its request on subscribe.
 * Form-encoded methods drop null field values, and methods typed Response<ResponseBody> deliver
 * non-2xx replies as values the caller must check.
 */
package com.lanvonor.data.service;

import androidx.annotation.NonNull;

import com.lanvonor.domain.common.model.FincDetailFrame;
import com.lanvonor.domain.common.model.FincHashTag;
import com.lanvonor.domain.common.model.FincTimelineFeedActionLike;
import com.lanvonor.domain.common.model.FincTimelineFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineFeedResult;
import com.lanvonor.domain.common.model.FincTimelineFeedUser;
import com.lanvonor.domain.common.model.FincTimelineSnapFeed;
import com.lanvonor.domain.common.model.snap.FincFrame;
import com.lanvonor.domain.common.model.timelinedetail.FincTimelineCursorComment;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincTimelineApiService {

    @GET("/v1/frames")
    Observable<List<FincFrame>> getFrames();

    @DELETE("/v1/snaps/{activity_id}")
    Completable deleteSnap(@Path("activity_id") int activityId);

    @FormUrlEncoded
    @PATCH("/v1/snaps/{activity_id}")
    Observable<FincTimelineSnapFeed> updateSnap(
            @Path("activity_id") int activityId,
            @Field("message") @NonNull String message
    );

    @GET("/v1/activities/{activity_id}")
    Observable<FincTimelineFeedDetail> getTimelineFeedDetail(@Path("activity_id") int activityId);

    /**
     * The cursor is an Object sent in its string form; a null cursor leaves the parameter out,
     * while limit, a primitive int, is always sent.
     */
    @GET("/v1/activities/{activity_id}/comments")
    Observable<FincTimelineCursorComment> getTimelineFeedDetailComments(
            @Path("activity_id") int activityId,
            @Query("cursor") Object cursor,
            @Query("limit") int limit
    );

    @FormUrlEncoded
    @POST("/v1/activities/{activity_id}/comments")
    Observable<FincTimelineFeedDetail.Comment> comment(
            @Path("activity_id") int activityId,
            @Field("comment") @NonNull String message
    );

    /**
     * The new text is sent in a form field named comment, the same field name comment() uses when
     * posting.
     */
    @FormUrlEncoded
    @PATCH("/v1/activities/{activity_id}/comments/{comment_id}")
    Observable<FincTimelineFeedDetail.Comment> updateComment(
            @Path(value = "activity_id") int activityId,
            @Path(value = "comment_id") int commentId,
            @Field("comment") @NonNull String comment
    );

    @DELETE("/v1/activities/{activity_id}/comments/{comment_id}")
    Observable<Response<ResponseBody>> deleteComment(@Path("activity_id") int activityId,
            @Path("comment_id") int commentId);

    /**
     * Reports a single comment, not the activity; postSnapProblemReport reports the snap itself
     * and returns a Completable instead of the raw response.
     */
    @POST("/v1/activities/{activity_id}/comments/{comment_id}/problem_reports")
    Observable<Response<ResponseBody>> postProblemReport(
            @Path("activity_id") int activityId,
            @Path("comment_id") int commentId
    );

    /**
     * Each list element becomes its own field, so imageKeys ["k1","k2"] sends
     * image_s3_keys[]=k1&image_s3_keys[]=k2; share has no brackets but repeats the same way, and a
     * null list omits that field.
     */
    @FormUrlEncoded
    @POST("/v1/snaps")
    Observable<FincTimelineSnapFeed> postSnap(
            @Field("message") @NonNull String message,
            @Field("image_s3_keys[]") List<String> imageKeys,
            @Field("share") List<String> share
    );

    @GET("/v1/hashtags/search")
    Observable<List<FincHashTag>> searchHashTags(@Query("hashtag") String hashtag);

    @GET("/v1/hashtags/recommended")
    Observable<List<FincHashTag>> getRecommendedSnaps();

    /**
     * Lists the users who liked an activity; like and deleteLike below POST and DELETE on the same
     * path.
     */
    @GET("/v1/activities/{activity_id}/likes")
    Observable<List<FincTimelineFeedUser>> getTimeineLikedUserList(@Path(value = "activity_id") int activityId);

    @POST("/v1/activities/{activity_id}/likes")
    Observable<FincTimelineFeedActionLike> like(@Path(value = "activity_id") int activityId);

    @DELETE("/v1/activities/{activity_id}/likes")
    Observable<Response<ResponseBody>> deleteLike(@Path(value = "activity_id") int activityId);

    /**
     * Pages by page number rather than by cursor, unlike the comment list; a null hashTag drops
     * the hashtags filter.
     */
    @GET("/v1/snaps/search")
    Observable<FincTimelineFeedResult> searchSnaps(
            @Query("hashtags") String hashTag,
            @Query("page") int nextPageIndex,
            @Query("limit") int limit
    );

    @GET("/v1/frames/{id}")
    Observable<FincDetailFrame> getFrameDesign(@Path("id") int frameID);

    @POST("/v1/snaps/{activity_id}/problem_reports")
    Completable postSnapProblemReport(@Path(value = "activity_id") int activityId);
}
