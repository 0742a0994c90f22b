/*
 * Declares the letter, comment and reaction endpoints, and each returns an RxJava Single that
 * emits one parsed reply or an error. Comment lists are paged by a cursor. The same comment DTO
 * serves comments on a letter and replies to a comment, and the two differ only in the /v1/letters
 * versus /v1/comments path prefix.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.letter.dto.LikesDTO;
import com.lanvonor.domain.common.model.letter.CommentAndRepliesDTO;
import com.lanvonor.domain.common.model.letter.LetterAndRepliesDTO;
import com.lanvonor.domain.common.model.letter.LetterCommentDTO;
import com.lanvonor.domain.common.model.letter.LetterMessageReactionDTO;
import com.lanvonor.domain.common.model.letter.LetterMessageReactionsDTO;
import com.lanvonor.domain.common.model.v4.FincPagingResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincLetterApiService {
    /**
     * A null cursor leaves cursor out of the query entirely. messageUuid is URL-encoded into the
     * path and must not be null.
     */
    @GET("/v1/letters/{message_uuid}/comments")
    Single<FincPagingResult<LetterCommentDTO, String>> getComments(
            @Path("message_uuid") String messageUuid,
            @Query("cursor") String cursor
    );

    /**
     * Sends a form-encoded body with the content_type and value fields. A null field is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("/v1/letters/{message_uuid}/comments")
    Single<LetterCommentDTO> postComment(
            @Path("message_uuid") String messageUuid,
            @Field("content_type") String contentType,
            @Field("value") String content
    );

    /**
     * Uses the same form as postComment, but the path targets a comment's replies.
     */
    @FormUrlEncoded
    @POST("/v1/comments/{message_uuid}/comments")
    Single<LetterCommentDTO> postCommentReply(
            @Path("message_uuid") String messageUuid,
            @Field("content_type") String contentType,
            @Field("value") String content
    );

    @GET("/v1/comments/{message_uuid}/comments")
    Single<FincPagingResult<LetterCommentDTO, String>> getCommentReplies(
            @Path("message_uuid") String messageUuid,
            @Query("cursor") String cursor
    );

    /**
     * Returns the letter together with its replies in one reply, so no paging cursor is taken.
     */
    @GET("/v1/letter_comments/{message_uuid}")
    Single<LetterAndRepliesDTO> getLetterAndReplies(@Path("message_uuid") String messageUuid);

    @GET("/v1/comment_comments/{message_uuid}")
    Single<CommentAndRepliesDTO> getCommentAndReplies(@Path("message_uuid") String messageUuid);

    /**
     * Each uuid becomes its own message_uuids[] parameter: for example, [x, y] gives
     * message_uuids[]=x&message_uuids[]=y. An empty list sends no parameter.
     */
    @GET("/v1/reactions")
    Single<LetterMessageReactionsDTO> getReactions(@Query("message_uuids[]") List<String> messageUuids);

    /**
     * This relative path, unlike the rest of this interface, resolves under any path in the base
     * URL.
     */
    @GET("v1/reactions/{message_uuid}/likes")
    Single<LikesDTO> getReactionLikes(
            @Path("message_uuid") String messageUuid,
            @Query("cursor") String cursor
    );

    /**
     * POST with no body: only the uuid in the path identifies the target, and the reply is parsed
     * as the reaction.
     */
    @POST("/v1/reactions/{message_uuid}/like")
    Single<LetterMessageReactionDTO> likeReaction(@Path("message_uuid") String messageUuid);

    @POST("/v1/reactions/{message_uuid}/dislike")
    Single<LetterMessageReactionDTO> dislikeReaction(@Path("message_uuid") String messageUuid);
}
