/*
 * Declares the Retrofit endpoints for chat: room lists, direct rooms with users, official accounts
 * and admins, chat coaching, social groups, v2 group chat rooms with messages and read markers,
 * push notification toggles, chatbots, and task menus and commands. Many endpoints appear twice,
 * with one variant passing access_token explicitly as a query, field or part and one that omits
 * it. Several names are overloaded on the same path. RxJava return types defer each request until
 * subscription, and Completable variants report only success or failure.
 */
package com.lanvonor.data.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.data.fichat.dto.chatroomlist.ChatRoomsDTO;
import com.lanvonor.domain.common.model.FincChatBotSelectionListDataModel;
import com.lanvonor.domain.common.model.FincChatPost;
import com.lanvonor.domain.common.model.FincChatRoomMessages;
import com.lanvonor.domain.common.model.FincChatRooms;
import com.lanvonor.domain.common.model.FincChatUsers;
import com.lanvonor.domain.common.model.chat.AmadeusTasksDTO;
import com.lanvonor.domain.common.model.chat.BroadcastPostOwnerRequestDTO;
import com.lanvonor.domain.common.model.chat.ChatMessageDTO;
import com.lanvonor.domain.common.model.chat.ChatMessagesDTO;
import com.lanvonor.domain.common.model.chat.ChatRoomDTO;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincChatApiService {
  /**
   * dummy_response is always sent, as false when not wanted, because a primitive boolean cannot be
   * null; page and count are likewise always present.
   */
  @GET("/v1/rooms/all_type")
  @NonNull
  Observable<FincChatRooms> chatAllTypeRoomList(@Query("page") int page, @Query("count") int count, @Query("dummy_response") boolean dummyResponse);

  /**
   * Response<Void> gives the status code and headers and drops the body, so a non-2xx status
   * arrives as an emitted Response rather than as an error.
   */
  @POST("/v1/group_chat/rooms/{room_id}/push_notifiable")
  @NonNull
  Observable<Response<Void>> enablePushNotifications(@Path("room_id") int roomId, @Query("access_token") @NonNull String accessToken);

  @DELETE("/v1/group_chat/rooms/{room_id}/push_notifiable")
  @NonNull
  Observable<Response<Void>> disablePushNotifications(@Path("room_id") int roomId, @Query("access_token") @NonNull String accessToken);

  /**
   * posted_after is turned into text by the Retrofit instance's string converter if one handles
   * Date, otherwise by Date.toString(); a null date drops the parameter.
   */
  @GET("/v1/rooms/{chat_room_id}/latest_posts")
  @NonNull
  Observable<FincChatRoomMessages> getLatestPostFromUser(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter, @Query("access_token") String accessToken);

  @GET("/v1/with_official_account/rooms/{chat_room_id}/latest_posts")
  @NonNull
  Observable<FincChatRoomMessages> getLatestPostFromOfficial(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter, @Query("access_token") String accessToken);

  @GET("/v1/with_admin/rooms/{chat_room_id}/latest_posts")
  @NonNull
  Observable<FincChatRoomMessages> getLatestPostFromAdmin(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter, @Query("access_token") String accessToken);

  /**
   * Despite its name this is a POST with a form body; the token is a form field and the user id
   * goes into the path.
   */
  @FormUrlEncoded
  @POST("/v1/group_chat/free_chat_consulting/rooms/{finc_user_id}")
  @NonNull
  Observable<FincChatRoomMessages> getChatRoom(@Field("access_token") String accessToken, @Path("finc_user_id") int fincUserId);

  @GET("/v1/users/search")
  @NonNull
  Observable<FincChatUsers> search(@Query("q") String q, @Query("access_token") String accessToken);

  /**
   * Same endpoint as startDirectChatWithUser below; this variant adds the token as a form field,
   * while the other sends only user_id.
   */
  @FormUrlEncoded
  @POST("/v1/rooms")
  @NonNull
  Observable<FincChatRoomMessages> startDirectChat(@Field("user_id") int userId, @Field("access_token") String accessToken);

  @FormUrlEncoded
  @POST("/v1/rooms")
  @NonNull
  Observable<FincChatRoomMessages> startDirectChatWithUser(@Field("user_id") int userId);

  /**
   * Named String and int parts pass through the instance's request body converter; the unnamed
   * list elements are appended as given, so each must carry its own name and headers.
   */
  @Multipart
  @POST("/v1/posts")
  @NonNull
  Observable<FincChatPost> newMessage(@Part("access_token") @NonNull String accessToken, @Part("room_id") int roomId, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  /**
   * A null uuid is skipped, so no uuid part is sent at all.
   */
  @Multipart
  @POST("/v1/posts")
  @NonNull
  Observable<FincChatPost> postMessageToUserChatRoom(@Part("room_id") int roomId, @Part("uuid") String uuid, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  @GET("/v1/rooms/{chat_room_id}")
  @NonNull
  Observable<FincChatRoomMessages> showChatRoom(@Path("chat_room_id") int chatRoomId, @Query("page") int page, @Query("count") int count, @Query("access_token") String accessToken);

  /**
   * Token-carrying twin of startDirectChatWithOfficialAccount; both post to the same path.
   */
  @FormUrlEncoded
  @POST("/v1/with_official_account/rooms")
  @NonNull
  Observable<FincChatRoomMessages> withOfficialAccountStartDirectChat(@Field("official_account_id") int officialAccountId, @Field("access_token") String accessToken);

  @FormUrlEncoded
  @POST("/v1/with_official_account/rooms")
  @NonNull
  Observable<FincChatRoomMessages> startDirectChatWithOfficialAccount(@Field("official_account_id") int officialAccountId);

  @Multipart
  @POST("/v1/with_official_account/posts")
  @NonNull
  Observable<FincChatPost> withOfficialAccountNewMessage(@Part("access_token") @NonNull String accessToken, @Part("room_id") int roomId, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  @Multipart
  @POST("/v1/with_official_account/posts")
  @NonNull
  Observable<FincChatPost> postMessageToOfficialAccountChatRoom(@Part("room_id") int roomId, @Part("uuid") String uuid, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  @GET("/v1/with_official_account/rooms/{room_id}")
  @NonNull
  Observable<FincChatRoomMessages> withOfficialAccountShowChatRoom(@Path("room_id") int roomId, @Query("page") int page, @Query("count") int count, @Query("access_token") String accessToken);

  /**
   * Admin counterpart of the direct-chat pair above; startDirectChatWithAdmin hits the same path
   * without the token field.
   */
  @FormUrlEncoded
  @POST("/v1/with_admin/rooms")
  @NonNull
  Observable<FincChatRoomMessages> withAdminStartDirectChat(@Field("admin_id") int adminId, @Field("access_token") String accessToken);

  @FormUrlEncoded
  @POST("/v1/with_admin/rooms")
  @NonNull
  Observable<FincChatRoomMessages> startDirectChatWithAdmin(@Field("admin_id") int adminId);

  @Multipart
  @POST("/v1/with_admin/posts")
  @NonNull
  Observable<FincChatPost> withAdminNewMessage(@Part("access_token") @NonNull String accessToken, @Part("room_id") int roomId, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  @Multipart
  @POST("/v1/with_admin/posts")
  @NonNull
  Observable<FincChatPost> postMessageToAdminChatRoom(@Part("room_id") int roomId, @Part("uuid") String uuid, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  @GET("/v1/with_admin/rooms/{chat_room_id}")
  @NonNull
  Observable<FincChatRoomMessages> withAdminShowChatRoom(@Path("chat_room_id") int chatRoomId, @Query("page") int page, @Query("count") int count, @Query("access_token") String accessToken);

  /**
   * Shares its name and path with the deprecated overload below, and Java picks one by parameter
   * list. A null botId makes Retrofit throw, since path values cannot be null, while a null roomId
   * just drops the field.
   */
  @FormUrlEncoded
  @POST("/v1/chat_bots/{bot_id}/answers")
  Completable postChatBot(@Path("bot_id") Integer botId, @Field("room_id") Integer roomId);

  /**
   * One of two overloads on this path: this one sends a multipart form, and the one further down
   * sends a raw RequestBody with uuid in the query.
   */
  @Multipart
  @POST("/v2/group_chat_rooms/{group_chat_room_id}/messages")
  Single<ChatMessageDTO> postMessageToGroupChatRoom(@Path("group_chat_room_id") int chatRoomId, @Part("uuid") String postId, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  /**
   * Multipart with a single part naming the last message read; Completable because no body is
   * expected back.
   */
  @Multipart
  @POST("/v2/group_chat_rooms/{group_chat_room_id}/messages/latest_read")
  Completable readChat(@Path("group_chat_room_id") int chatRoomId, @Part("message_uuid") String postId);

  @Deprecated
  @FormUrlEncoded
  @POST("/v1/chat_bots/{bot_id}/answers")
  @NonNull
  Observable<ResponseBody> postChatBot(@Path("bot_id") Integer botId, @Field("access_token") String accessToken, @Field("room_id") Integer roomId);

  @GET("v1/chat_bots/available")
  Observable<FincChatBotSelectionListDataModel> getChatBotSelectionList(@Query("room_id") Integer roomId);

  /**
   * Deprecated overload taking the token as a query value; a null room leaves room_id out of the
   * URL.
   */
  @Deprecated
  @GET("v1/chat_bots/available")
  Observable<FincChatBotSelectionListDataModel> getChatBotSelectionList(@Query("access_token") String accessToken, @Query("room_id") @Nullable Integer room);

  @Multipart
  @POST("/v1/chat_coaching/posts")
  @NonNull
  Observable<FincChatPost> withChatCoachingNewMessage(@Part("access_token") @NonNull String accessToken, @Part("room_id") int roomId, @Part("content_type") @NonNull String contentType, @Part List<MultipartBody.Part> payload);

  @GET("/v1/chat_coaching/rooms/{chat_room_id}")
  @NonNull
  Observable<FincChatRoomMessages> showChatCoachingRoom(@Path("chat_room_id") int chatRoomId, @Query("page") int page, @Query("count") int count, @Query("access_token") String accessToken);

  @GET("/v1/chat_coaching/rooms/{chat_room_id}/latest_posts")
  @NonNull
  Observable<FincChatRoomMessages> getLatestChatCoachingPost(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter, @Query("access_token") String accessToken);

  /**
   * v2 counterpart of the latest-post fetches, returning one ChatRoomDTO through a Single and
   * sending no token parameter.
   */
  @GET("/v2/group_chat_rooms/{chat_room_id}/latest_posts")
  Single<ChatRoomDTO> fetchLatestGroupChatPost(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter);

  /**
   * Same endpoint as getLatestPostFromAdmin but without the access_token query.
   */
  @GET("/v1/with_admin/rooms/{chat_room_id}/latest_posts")
  @NonNull
  Observable<FincChatRoomMessages> fetchLatestChatPostWithAdmin(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter);

  @GET("/v1/with_official_account/rooms/{chat_room_id}/latest_posts")
  @NonNull
  Observable<FincChatRoomMessages> fetchLatestChatPostWithOfficialAccount(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter);

  @GET("/v1/rooms/{chat_room_id}/latest_posts")
  @NonNull
  Observable<FincChatRoomMessages> fetchLatestChatPostWithUser(@Path("chat_room_id") int chatRoomId, @Query("posted_after") Date postedAfter);

  @GET("/v1/users/candidates")
  @NonNull
  Observable<FincChatUsers> candidates(@Query("page") int page, @Query("access_token") String accessToken);

  /**
   * page and count are primitives and are always sent.
   */
  @GET("/v1/social_group/rooms/{social_group_id}")
  @NonNull
  Observable<FincChatRoomMessages> fetchSocialGroupChatRoom(@Path("social_group_id") int socialGroupId, @Query("page") int page, @Query("count") int count);

  /**
   * v1 room creation taking an int id and a token; the v2 startGroupChatRoom below uses a long id
   * and no token.
   */
  @PUT("/v1/group_chat/rooms")
  Observable<FincChatRoomMessages> createBroadcastGroupChatRoom(@Query("broadcast_post_group_id") int broadcastPostGroupId, @Query("access_token") String accesToken);

  @PUT("/v2/group_chat_rooms")
  Observable<ChatRoomDTO> startGroupChatRoom(@Query("broadcast_post_group_id") long broadcastPostGroupId);

  /**
   * Same PUT as the overload above, but the owner data travels as a body serialized by the
   * configured converter instead of as a query value.
   */
  @PUT("/v2/group_chat_rooms")
  Observable<ChatRoomDTO> startGroupChatRoom(@Body BroadcastPostOwnerRequestDTO dto);

  @GET("/v2/group_chat_rooms/{group_chat_room_id}")
  Observable<ChatRoomDTO> fetchGroupChatRoom(@Path("group_chat_room_id") int groupChatRoomId);


  /**
   * after and before are Strings, so passing null omits that bound; limit is a primitive and
   * always sent.
   */
  @GET("/v2/group_chat_rooms/{group_chat_room_id}/messages")
  Single<ChatMessagesDTO> fetchGroupChatMessages(@Path("group_chat_room_id") int groupChatRoomId, @Query("after") String after, @Query("before") String before, @Query("limit") int limit);


  /**
   * Overloads the token-taking toggles above, telling them apart by parameter list and emitting
   * Unit through a Flowable instead of a Response.
   */
  @POST("/v1/group_chat/rooms/{room_id}/push_notifiable")
  Flowable<Unit> enablePushNotifications(@Path("room_id") int roomId);

  @DELETE("/v1/group_chat/rooms/{room_id}/push_notifiable")
  Flowable<Unit> disablePushNotifications(@Path("room_id") int roomId);

  /**
   * uuid goes in the query string here, not in a part, and the RequestBody is sent as-is with no
   * converter applied.
   */
  @POST("/v2/group_chat_rooms/{group_chat_room_id}/messages")
  Single<ChatMessageDTO> postMessageToGroupChatRoom(@Path("group_chat_room_id") int chatRoomId, @Body RequestBody message, @Query("uuid") String uuid);

  @GET("/v2/amadeus/tasks/available")
  Observable<AmadeusTasksDTO> getAmadeusMenus(@Query("group_chat_room_id") int chatRoomId);

  /**
   * commandPath is URL-encoded as a single path segment, so a value containing a slash, such as
   * x/y, is sent as x%2Fy.
   */
  @POST("/v2/amadeus/commands/{command_path}")
  Completable postAmadeusCommand(@Path("command_path") String commandPath, @Body RequestBody postParameters);


  /**
   * Each list element becomes its own repeated room_types[] or owner_types[] parameter; an empty
   * or null list adds nothing, and a null filter is omitted.
   */
  @GET("/v2/chat_rooms")
  Single<ChatRoomsDTO> fetchChatRooms(@Query("room_types[]") List<String> chatRoomTypes, @Query("owner_types[]") List<String> ownerTypes, @Query("owner_types_filter") String ownerTypesFilter);
}
