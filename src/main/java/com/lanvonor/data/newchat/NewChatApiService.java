/*
 * Retrofit endpoints for mission program chat. A room is looked up by its delivered program id,
 * and its room id is then used to page, post, mark read, hide, report and delete messages.
 */
package com.lanvonor.data.newchat;

import com.lanvonor.data.program.MissionProgramChatDTO;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewChatApiService {

    @GET("/v1/mission_program/chat/rooms")
    Single<MissionProgramChatDTO> fetchRoom(
            @Query("delivered_program_id") long deliveredProgramId
    );

    /**
     * anchorMessageId is a boxed Long, and Retrofit omits a null query value, so a page can be
     * requested with no anchor; the direction string is sent as given.
     */
    @GET("/v1/mission_program/chat/rooms/{room_id}/messages")
    Single<MessagesDTO> fetchRoomMessages(
            @Path("room_id") long roomId,
            @Query("anchor_message_id") Long anchorMessageId,
            @Query("direction") String direction
    );

    /**
     * Posting returns a created-message DTO, unlike the other message actions, which only
     * complete.
     */
    @POST("/v1/mission_program/chat/rooms/{room_id}/messages")
    Single<CreatedMessageDTO> createRoomMessage(
            @Path("room_id") long roomId,
            @Body CreateMessageDTO createMessageDTO
    );

    /**
     * Sends a body naming the latest read message, whereas readRoomMessage below sends no body.
     */
    @PATCH("/v1/mission_program/chat/rooms/{room_id}/messages/latest_read")
    Completable latestReadRoomMessages(
            @Path("room_id") long roomId,
            @Body LatestReadMessagesDTO latestReadMessagesDTO
    );

    @PATCH("/v1/mission_program/chat/rooms/{room_id}/messages/read")
    Completable readRoomMessage(
            @Path("room_id") long roomId
    );

    /**
     * Hiding and reporting act on sub-paths of one message, through PATCH and POST respectively.
     */
    @PATCH("/v1/mission_program/chat/rooms/{room_id}/messages/{id}/hide")
    Completable hideRoomMessage(
        @Path("room_id") long roomId,
        @Path("id") long messageId
    );
    @POST("/v1/mission_program/chat/rooms/{room_id}/messages/{id}/report")
    Completable reportRoomMessage(
        @Path("room_id") long roomId,
        @Path("id") long messageId
    );

    /**
     * Deletion uses DELETE on the message path itself and needs both the room id and the message
     * id.
     */
    @DELETE("/v1/mission_program/chat/rooms/{room_id}/messages/{id}")
    Completable destroyRoomMessage(
            @Path("room_id") long roomId,
            @Path("id") long messageId
    );
}
