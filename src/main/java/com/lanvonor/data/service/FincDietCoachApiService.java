/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Every abstract method pairs a verb
 * and a path with annotated parameters, and Retrofit builds an implementation that encodes those
 * parameters into the path, the query string, or a form, multipart or JSON body, then decodes the
 * reply into the declared type. Because the return types are RxJava Observable, Single or
 * Completable, nothing is sent until the caller subscribes, so the caller chooses threading and
 * retries. The methods share no state, though many take ids or permalink hashes that the caller
 * must already hold. Paths with a leading slash resolve from the host root; the few without one
 * resolve relative to the base URL's path.
 */
package com.lanvonor.data.service;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.data.oauth.FincAuthData;

import com.lanvonor.data.nps.ReviewResultDTO;
import com.lanvonor.data.review.MarkAsRequestedBodyDTO;
import com.lanvonor.data.review.ReviewEventBodyDTO;
import com.lanvonor.data.review.ReviewTypeDTO;
import com.lanvonor.data.step.GoogleFitStepsRequestBodyDTO;
import com.lanvonor.data.user.dto.UserProfileDTO;
import com.lanvonor.domain.common.model.FacebookSignUpModel;
import com.lanvonor.domain.common.model.FincAdminNotification;
import com.lanvonor.domain.common.model.FincAppReviewAnswer;
import com.lanvonor.domain.common.model.FincDataSources;
import com.lanvonor.domain.common.model.FincDeepLink;
import com.lanvonor.domain.common.model.FincELearningChapter;
import com.lanvonor.domain.common.model.FincELearningPages;
import com.lanvonor.domain.common.model.FincFitbitAuthData;
import com.lanvonor.domain.common.model.FincFitbitAuthInfo;
import com.lanvonor.domain.common.model.FincGenericPostTimelineContent;
import com.lanvonor.domain.common.model.FincHashTags;
import com.lanvonor.domain.common.model.FincLikePost;
import com.lanvonor.domain.common.model.FincMe;
import com.lanvonor.domain.common.model.FincMenstruations;
import com.lanvonor.domain.common.model.FincMenstruationsCycle;
import com.lanvonor.domain.common.model.FincMyDataTimeline;
import com.lanvonor.domain.common.model.FincNewArrivalCount;
import com.lanvonor.domain.common.model.FincOnboardingScene;
import com.lanvonor.domain.common.model.FincPostFood;
import com.lanvonor.domain.common.model.FincPreRegistrationInfo;
import com.lanvonor.domain.common.model.FincPromiseOptions;
import com.lanvonor.domain.common.model.FincPromiseTimelineContent;
import com.lanvonor.domain.common.model.FincRegisterAccount;
import com.lanvonor.domain.common.model.FincReplies;
import com.lanvonor.domain.common.model.FincReply;
import com.lanvonor.domain.common.model.FincReviewPost;
import com.lanvonor.domain.common.model.FincSleeps;
import com.lanvonor.domain.common.model.FincSnsShareContents;
import com.lanvonor.domain.common.model.FincStampCategories;
import com.lanvonor.domain.common.model.FincStamps;
import com.lanvonor.domain.common.model.FincSteps;
import com.lanvonor.domain.common.model.FincStepsCounts;
import com.lanvonor.domain.common.model.FincSuccess;
import com.lanvonor.domain.common.model.FincTagCategoryUsersList;
import com.lanvonor.domain.common.model.FincTimeline;
import com.lanvonor.domain.common.model.FincTimelineContent;
import com.lanvonor.domain.common.model.FincTrainingProgramList;
import com.lanvonor.domain.common.model.FincTryContent;
import com.lanvonor.domain.common.model.FincTryContentCard;
import com.lanvonor.domain.common.model.FincTryContentList;
import com.lanvonor.domain.common.model.FincTryHashTag;
import com.lanvonor.domain.common.model.FincUrl;
import com.lanvonor.domain.common.model.FincUrls;
import com.lanvonor.domain.common.model.FincUser;
import com.lanvonor.domain.common.model.FincUserBloodPressure;
import com.lanvonor.domain.common.model.FincUserBloodPressures;
import com.lanvonor.domain.common.model.FincUserDefaultAudiences;
import com.lanvonor.domain.common.model.FincUserDevice;
import com.lanvonor.domain.common.model.FincUserGoalSteps;
import com.lanvonor.domain.common.model.FincUserGoalWeight;
import com.lanvonor.domain.common.model.FincUserPublic;
import com.lanvonor.domain.common.model.FincUserPublicCursor;
import com.lanvonor.domain.common.model.FincUsers;
import com.lanvonor.domain.common.model.FincUsersList;
import com.lanvonor.domain.common.model.FincWeight;
import com.lanvonor.domain.common.model.FincWeightPost;
import com.lanvonor.domain.common.model.FincWeightPostContents;
import com.lanvonor.domain.common.model.FincWorkout;
import com.lanvonor.domain.common.model.accounts.ConnectWithFacebookDTO;
import com.lanvonor.domain.common.model.accounts.ConnectWithLineDTO;
import com.lanvonor.domain.common.model.accounts.ConnectWithTwitterDTO;
import com.lanvonor.domain.common.model.accounts.LineSignUpParamsDTO;
import com.lanvonor.domain.common.model.accounts.SignUpWithLineDTO;
import com.lanvonor.domain.common.model.accounts.SocialProfileUserDTO;
import com.lanvonor.domain.common.model.newtrial.detail.FincAdditionalContent;
import com.lanvonor.domain.common.model.newtrial.detail.FincTryDetail;
import com.lanvonor.domain.common.model.present.FincPresent;
import com.lanvonor.domain.common.model.search.FincTrySearchDefaultContents;
import com.lanvonor.domain.common.model.trycontent.FincComment;
import com.lanvonor.domain.common.model.trycontent.FincTryContentComments;
import com.lanvonor.domain.common.model.users.UsersAccountConnectDTO;
import com.lanvonor.domain.common.model.users.UsersAccountConnectParameterDTO;
import com.lanvonor.domain.common.model.users.UsersAccountStatusDTO;
import com.lanvonor.domain.common.model.v3.BodyCompositionGenericModel;
import com.lanvonor.domain.common.model.v3.FincSmartScaleRecords;
import com.lanvonor.domain.common.model.v4.FacebookAuthResult;
import com.lanvonor.domain.common.model.v4.FacebookFriendListResult;
import com.lanvonor.domain.common.model.v4.FincDailyStepPaging;
import com.lanvonor.domain.common.model.v4.FincDailyStepsGraph;
import com.lanvonor.domain.common.model.v4.FincPagingResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create builds a proxy for this interface and parses each method's annotations the first
 * time that method is used; it rejects a method that has no HTTP verb annotation or more than one.
 */
public interface FincDietCoachApiService {

    /**
     * Both ids go into the path as decimal text. Although the verb is DELETE, the reply body is
     * decoded as a timeline content, so the caller receives whatever the server returns for the
     * deleted food.
     */
    @DELETE("/v2/users/{user_id}/foods/{food_id}")
    Observable <FincTimelineContent> deleteFood (
            @Path("user_id") int userId,
            @Path("food_id") int foodId
    );

    /**
     * The token travels in a custom Authentication-Token header, and the body object is serialized
     * by the configured converter. The raw ResponseBody is handed back undecoded, so the
     * subscriber owns it and must read or close it.
     */
    @PUT("/v4/pre_registration/android_tokens/create_by_token")
    Observable<ResponseBody> sendPreRegistration (@Header("Authentication-Token") String authToken, @Body FincPreRegistrationInfo requestBody);

    /**
     * content and audience are named parts, so they are encoded by the request-body converter.
     * images is an unnamed part list, so each element must already be a MultipartBody.Part that
     * carries its own name and filename; a null list adds no image parts.
     */
    @Multipart
    @POST("/v3/generic_posts")
    Observable <FincGenericPostTimelineContent> postGenericPost (
            @Part("content") @NonNull String content,
            @Part("audience") @NonNull String audience,
            @Part @Nullable List<MultipartBody.Part> images
    );

    /**
     * Uses the same part layout as postGenericPost but sends a PATCH with the post id in the path.
     * The images list here only adds parts; removing an existing image is done through
     * deleteGenericPostImage, which takes an image id.
     */
    @Multipart
    @PATCH("/v3/generic_posts/{generic_post_id}")
    Observable <FincGenericPostTimelineContent> updateGenericPost (
            @Path("generic_post_id") int contentId,
            @Part("content") @NonNull String content,
            @Part("audience") @NonNull String audience,
            @Part @Nullable List<MultipartBody.Part> images
    );

    @GET("/v3/data_sources")
    Observable <FincDataSources> getDataSources ();

    /**
     * The free-form map is serialized as the JSON body, so key names and value types are not
     * checked at compile time. The reply has the same shape as getDataSources.
     */
    @POST("/v3/data_sources")
    Observable <FincDataSources> postDataSources (
            @Body Map<String, Object> request
    );

    @FormUrlEncoded
    @POST("/v3/menstruations")
    Observable <FincMenstruations> postMenstruations (
            @Field("date") @NonNull String date
    );

    /**
     * A DELETE takes no body here, so the same date string moves from a form field to the query
     * string.
     */
    @DELETE("/v3/menstruations")
    Observable <FincMenstruations> deleteMenstruations (
            @Query("date") @NonNull String date
    );

    /**
     * year and month are separate ints copied straight into the query with no range check, so year
     * 2024 and month 3 send year=2024&month=3.
     */
    @GET("/v3/menstruations/cycles")
    Observable <FincMenstruationsCycle> getMenstruationsCycle (
            @Query("year") int year,
            @Query("month") int month
    );

    @DELETE
    Observable<FincTryContentCard> deleteDone(@Url String url,
                                              @Query("from") String from,
                                              @Query("source") String source);

    /**
     * Differs from deleteDone only in the PUT verb; the url, from and source rules are the same.
     */
    @PUT
    Observable<FincTryContentCard> postDone(@Url String url,
                                            @Query("from") String from,
                                            @Query("source") String source);

    /**
     * The path has no leading slash, so it is resolved under the base URL's path rather than the
     * host root. The target is named by the permalink hash, and the reply comes back as a raw body
     * instead of a card.
     */
    @PATCH("v4/try/details/{permalink_hash}/done_it")
    Observable<ResponseBody> postDoneV4(@Path("permalink_hash") @NonNull String permalinkHash,
                                        @Query("from") String from,
                                        @Query("source") String source);

    @DELETE
    Observable<FincTryContentCard> deleteTodo(@Url String url,
                                              @Query("from") String from,
                                              @Query("source") String source);

    /**
     * PUT counterpart of deleteTodo with identical parameters.
     */
    @PUT
    Observable<FincTryContentCard> postTodo(@Url String url,
                                            @Query("from") String from,
                                            @Query("source") String source);

    @GET("/v2/elearnings")
    Observable<FincELearningPages> fetchElearnings();

    /**
     * A POST with no body parameter at all; Retrofit sends an empty request body, and the chapter
     * id travels only in the path.
     */
    @POST("/v2/elearnings/chapters/{chapter_id}/read")
    Observable<FincELearningChapter> postElearningReadStatus(@Path("chapter_id") int chapterId);

    @HTTP(hasBody = true, method = "DELETE", path = "/v4/users/presents")
    @Headers("Content-Type: application/json")
    Observable<ArrayList<FincPresent>> receivePresents(@Body Map<String, Object> ids);

    @GET("/v3/users/urls")
    Observable<FincUrls> getUrls();

    @GET("/v3/hashtags/search")
    Observable<FincHashTags> searchHashTags (@NonNull @Query("hashtag") String hashtag);

    /**
     * page is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("/v3/hashtags/timeline")
    Observable<FincTimeline> fetchHashTagResultTimeline (
            @NonNull @Query("hashtag") String hashtag,
            @Query("page") int page
    );

    /**
     * feel and promiseOptionId are skipped from the form when null. date is turned into text by
     * the Retrofit string converter, which falls back to Date.toString() when none is registered.
     * The boolean is sent as true or false.
     */
    @FormUrlEncoded
    @POST("/v3/promises")
    Observable <FincPromiseTimelineContent> postPromise (
            @Field("feel") @Nullable String feel,
            @Field("date") @NonNull Date date,
            @Field("audience") @NonNull String audience,
            @Field("promise_option_id") @Nullable String promiseOptionId,
            @Field("to_timeline_content") boolean toTimelineContent
    );

    /**
     * The three scores are primitive ints, so they are always present in the form. The date
     * follows the same string-converter rule as postPromise.
     */
    @FormUrlEncoded
    @POST("/v3/reviews")
    Observable <FincReviewPost> postReview (
            @Field("date") @NonNull Date date,
            @Field("toilet") int toilet,
            @Field("total_mood") int totalMood,
            @Field("declaration") int declaration,
            @Field("other") @NonNull String other
    );

    /**
     * The return type wraps Response, so with the RxJava adapter a non-2xx status is emitted as a
     * normal item instead of an error. The caller must therefore check isSuccessful itself.
     */
    @DELETE("/v3/generic_posts/{genericpost_id}")
    Observable<Response<ResponseBody>> deleteGenericPost(@Path("genericpost_id") int postId);

    /**
     * Unlike deleteGenericPost, this decodes the body, so a non-2xx status surfaces as an error
     * and a success yields the post after the image was removed.
     */
    @DELETE("/v3/generic_posts/{generic_post_id}/images/{image_id}")
    Observable <FincGenericPostTimelineContent> deleteGenericPostImage (
            @Path("generic_post_id") int postId,
            @Path("image_id") int imageId
    );

    /**
     * The sign-up model is serialized as the JSON body, and the result type carries the server's
     * authentication outcome.
     */
    @POST("/v4/users/facebook/authentication")
    Observable<FacebookAuthResult> authenticateWithFacebook(@Body FacebookSignUpModel signUpModel);

    /**
     * cursor is a primitive int and is always sent, so a first page must be requested with an
     * explicit value such as 0.
     */
    @GET("/v4/users/facebook/friend_users")
    Observable<FacebookFriendListResult> getFacebookFriends(@Query("cursor") int cursor);

    /**
     * Hits the same GET as usersAccountStatus, but as a Completable: the body is ignored, a 2xx
     * status completes, and any other status errors.
     */
    @GET("/v4/users/account/authenticate_status")
    Completable getAuthentificateStatus();

    /**
     * A Single emits the decoded auth data exactly once or signals an error, with no partial
     * results.
     */
    @POST("/v4/users/registration/sign_up_with_line")
    Single<FincAuthData> signUpWithLine(@Body LineSignUpParamsDTO lineSignUpModel);

    @GET("/v3/user_foods/{user_food_id}/user_food_evaluation")
    Observable<FincPostFood> fetchFoodPostEvaluation(@Path("user_food_id") int userFoodId);

    /**
     * skip_initial_navigation is an int rather than a boolean, so the caller passes the numeric
     * flag the server expects; fetchUserInfo uses the same parameter.
     */
    @GET("/v3/users/{user_id}/timeline")
    Observable<FincTimeline> getOtherUsersTimeline (
            @Path("user_id") int userId,
            @Query("page") int page,
            @Query("skip_initial_navigation") int skipNavigation);

    /**
     * Liking sends the type and id pair as form fields on a POST.
     */
    @FormUrlEncoded
    @POST("/v3/likes")
    Observable<FincLikePost> postLikeInTimeline(@Field("likable_type") String timelineType,
                                                @Field("likable_id") int timelineId);

    /**
     * Unliking sends the same pair in the query string, because this DELETE has no body.
     */
    @DELETE("/v3/likes")
    Observable<FincLikePost> deleteLikeInTimeline(@NonNull @Query("likable_type") String likableType,
                                                  @Query("likable_id") int id);

    @FormUrlEncoded
    @POST("/v2/{repliable_type}/{repliable_id}/stamps")
    Observable <FincReplies> postStamp (
            @Path("repliable_type") String repliableType,
            @Path("repliable_id") int repliableId,
            @Field("stamp_id") int stampId);

    /**
     * The varargs arrive as an int array, and Retrofit writes one stamp_ids[] pair per element:
     * loadStamp(3, 7) sends the name twice, with 3 and then 7, and a call with no arguments sends
     * no stamp_ids pair.
     */
    @GET("/v3/stamps")
    Observable<FincStamps> loadStamp(@Query("stamp_ids[]") int... stamp_id);

    @GET("/v3/stamps/categories/{category_id}/stamps")
    Observable<FincStamps> getStamps(@Path("category_id") int categoryId);

    @GET("/v3/stamps/categories")
    Observable<FincStampCategories> getStampCategories(@Query("with_recent") boolean withRecent);

    /**
     * Shares the /v3/me path with updateMe but sends a form-encoded PATCH with only three fields;
     * height is written with Float.toString, so 170.5f becomes 170.5.
     */
    @FormUrlEncoded
    @PATCH("/v3/me")
    Observable<FincMe> patchPairedProfile (
            @Field("sex_enum") int gender,
            @Field("birthday") @NonNull String birthday,
            @Field("height") float height
    );

    /**
     * Every named part here goes through the request-body converter, not the string converter.
     * Each List<Integer> becomes one part per element under the same bracketed name, so an empty
     * list sends no part for that key. A null image adds nothing.
     */
    @Multipart
    @PATCH("/v3/me")
    Observable<FincMe> updateMe (
            @Part("last_name") @NonNull String lastName,
            @Part("first_name") @NonNull String firstName,
            @Part("nickname") @NonNull String nickname,
            @Part("introduction") @NonNull String introduction,
            @Part("is_specialist") boolean isSpecialist,
            @Part @Nullable MultipartBody.Part image,
            @Part("sex") @NonNull String sex,
            @Part("birthday") @NonNull String birthday,
            @Part("height") float height,
            @Part("display_nickname") boolean displayNickname,
            @Part("purpose_of_use_ids[]") List<Integer> purposeOfUseIds,
            @Part("symptom_ids[]") List<Integer> symptomIds,
            @Part("body_part_ids[]") List<Integer> bodyPartIds
    );

    /**
     * The target id travels in the query even on this POST, so no body is sent. As with unBlock,
     * non-2xx replies come back as Response items rather than errors.
     */
    @POST("/v4/blocked_users")
    Observable<Response<ResponseBody>> block(@Query("target_finc_user_id") int target);

    /**
     * Mirrors block with the DELETE verb and the same query parameter.
     */
    @DELETE("/v4/blocked_users")
    Observable<Response<ResponseBody>> unBlock(@Query("target_finc_user_id") int target);

    /**
     * Takes no cursor, so it only fetches the list the server returns for a request without one.
     */
    @GET("/v4/blocked_users")
    Observable<FincUserPublicCursor> getBlockedUsers();

    /**
     * The reported item is named by a type string plus an int id, both sent as form fields.
     */
    @FormUrlEncoded
    @POST("/v2/problem_reports")
    Observable<Response<ResponseBody>> postProblemReport (
            @Field("problem_reportable_type") String problem_reportable_type,
            @Field("problem_reportable_id") int problem_reportable_id
    );

    /**
     * @return social profile
     */
    @GET("/v4/social_profiles/users")
    Single<SocialProfileUserDTO[]> getSocialProfileUsers();

    /**
     * 会員認証状況を取得
     *
     * @return status
     */
    @GET("/v4/users/account/authenticate_status")
    Single<UsersAccountStatusDTO> usersAccountStatus();

    /**
     * Returns auth data for a new anonymous account. upgradeAccount takes the same
     * FincRegisterAccount type but reports only completion.
     */
    @POST("/v4/users/registration/anonymous_sign_up")
    Single<FincAuthData> signUpAsAnonymous(@Body FincRegisterAccount registeredAccount);

    /**
     * A PATCH whose success is just a 2xx status; any response body is discarded.
     */
    @PATCH("/v4/users/account/upgrade")
    Completable upgradeAccount(@Body FincRegisterAccount registeredAccount);

    @POST("/v4/users/account/connect")
    Single<UsersAccountConnectDTO> postUsersAccountConnect(@Body UsersAccountConnectParameterDTO connectParameterDTO);

    /**
     * Uses the same body type as signUpAsAnonymous and also yields the auth data through a Single.
     */
    @POST("/v4/users/registration/sign_up")
    Single<FincAuthData> signUp(@Body FincRegisterAccount registeredAccount);

    /**
     * The path has no leading slash, so it resolves under the base URL's path. A null articleId
     * leaves article_id out of the query.
     */
    @GET("v4/users/helps/url")
    Single<FincUrl> getHelpUrl(@Nullable @Query("article_id") String articleId);

    /**
     * The date is sent as query text via the string converter, or as Date.toString() when no
     * converter handles Date.
     */
    @GET("/v2/users/{user_id}/weights/show")
    Observable<FincWeightPostContents> getWeight(
            @Path("user_id") int id,
            @Query("date") @NonNull Date date);

    /**
     * The date here is a named multipart part, so the request-body converter encodes it, unlike
     * getWeight's query date, which goes through the string converter. A null image adds no part.
     */
    @Multipart
    @POST("/v2/users/{user_id}/weights")
    Observable<FincWeightPost> postWeight(
            @Path("user_id") int id,
            @Part("morning_or_night") @NonNull String timeOfDay,
            @Part("weight") @NonNull String weight,
            @Part("date") @NonNull Date date,
            @Part @Nullable MultipartBody.Part image);

    /**
     * Sent as a multipart POST to the weight's own path, with the caller-supplied _method part
     * carrying the intended verb. Unlike postWeight, it sends no date part.
     */
    @Multipart
    @POST("/v2/users/{user_id}/weights/{weight_id}")
    Observable<FincWeightPost> updateWeight(
            @Path("user_id") int id,
            @Path("weight_id") int weightId,
            @Part("morning_or_night") @NonNull String timeOfDay,
            @Part("weight") @NonNull String weight,
            @Part @Nullable MultipartBody.Part image,
            @Part("_method") @NonNull String method);

    @GET
    Observable<FincTryContentList> getTryContentList(@Url @NonNull String url, @Query("limit") int limit, @Query("page") int page);

    /**
     * featured is sent as true or false, and index is always present.
     */
    @GET
    Observable<FincTryContent> getTryContent(@Url @NonNull String url, @Query("from") @NonNull String from, @Query("index") int index, @Query("featured") boolean featured);

    @GET
    Observable<FincTryContentComments> getTryComments(@Url @NonNull String url, @Query("page") int page, @Query("limit") int limit, @Query("from") String from);

    /**
     * v4 - try detail api
     */
    @GET("v4/try/details/{permalink_hash}")
    Single<FincTryDetail> getTryDetail(@Path("permalink_hash") String permalinkHash);

    /**
     * The paging endpoint for the same permalink hash that getTryDetail uses, resolved relative to
     * the base path.
     */
    @GET("v4/try/details/{permalink_hash}/paging")
    Single<FincAdditionalContent> getTryDetailPaging(@Path("permalink_hash") String permalinkHash);

    /**
     * Same page, limit and from parameters as getTryComments, but the content is addressed by
     * permalink hash instead of a caller-supplied URL.
     */
    @GET("v4/try/details/{permalink_hash}/comments")
    Observable<FincTryContentComments> getTryCommentsV4(@Path("permalink_hash") @NonNull String permalinkHash, @Query("page") int page, @Query("limit") int limit, @Query("from") String from);

    /**
     * The comment text goes in the form body while from stays in the query string, so one request
     * carries both encodings.
     */
    @FormUrlEncoded
    @PATCH("v4/try/details/{permalink_hash}/comment_it")
    Observable<FincComment> postTryCommentV4(@Path("permalink_hash") @NonNull String permalinkHash, @Field("comment") String comment, @Query("from") String from);

    /**
     * Needs both the permalink hash and the comment id in the path; the new text replaces the old
     * in the form body.
     */
    @FormUrlEncoded
    @PATCH("v4/try/details/{permalink_hash}/comments/{comment_id}")
    Observable<FincComment> updateTryCommentV4(@Path("permalink_hash") @NonNull String permalinkHash, @Path("comment_id") int commentId, @Field("comment") String comment, @Query("from") String from);

    @DELETE("v4/try/details/{permalink_hash}/comments/{comment_id}")
    Observable<FincComment> deleteTryCommentV4(@Path("permalink_hash") @NonNull String permalinkHash, @Path("comment_id") int commentId);

    /**
     * Liking and unliking share parameters and differ only in verb, and both return the raw body
     * for the caller to consume.
     */
    @POST("v4/try/details/{permalink_hash}/likes")
    Observable<ResponseBody> postTryLikeV4(@Path("permalink_hash") String permalinkHash, @Query("from") String from, @Query("source") String source);

    @DELETE("v4/try/details/{permalink_hash}/likes")
    Observable<ResponseBody> deleteTryLikeV4(@Path("permalink_hash") String permalinkHash, @Query("from") String from, @Query("source") String source);

    /**
     * Each non-null Integer becomes its own finc_user_ids[] pair; null elements are skipped, and a
     * call with no ids sends none.
     */
    @GET("/v3/users")
    Observable <FincUsers> getUsers(
            @Query("finc_user_ids[]") Integer... ids
    );

    /**
     * The Long is boxed, so passing null omits finc_user_id from the query entirely.
     */
    @GET("/v4/users/profile")
    Single<UserProfileDTO> getUserProfile(
            @Query("finc_user_id") Long finc_user_ids
    );

    /**
     * Calls the same endpoint as getUserProfile but decodes the reply into a different DTO class
     * with the same simple name, which is why that type is written fully qualified.
     */
    @GET("/v4/users/profile")
    @Deprecated
    Single<com.lanvonor.domain.common.model.v4.UserProfileDTO> getUserProfileOld(
            @Query("finc_user_id") Long finc_user_ids
    );

    /**
     * period_days is always sent; getStepsCountData and getSleepGraph follow the same
     * single-parameter pattern.
     */
    @GET("/v3/dashboard/weight_graph")
    Observable<FincWeight> getWeightGraph (@Query("period_days") int period_days);

    @GET("/v3/dashboard/steps_count_graph")
    Observable <FincSteps> getStepsCountData (@Query("period_days") int period_days);

    @GET("/v3/dashboard/sleep_graph")
    Observable <FincSleeps> getSleepGraph (@Query("period_days") int period_days);

    @GET("/v3/steps_counts")
    Observable <FincStepsCounts> getStepsCounts (@Query("page") int page);

    /**
     * The steps payload is serialized as the JSON body, and only a 2xx status matters to the
     * Completable.
     */
    @POST("/v3/steps_counts")
    Completable postStepsCounts (@Body GoogleFitStepsRequestBodyDTO body);

    /**
     * type is a path segment that selects which body-composition series the graph endpoint
     * returns.
     */
    @GET("/v3/dashboard/yolanda/{type}")
    Observable <BodyCompositionGenericModel> getScaleBodyCompositionGraphData (
            @Path("type") String type,
            @Query("period_days") int period_days
    );

    /**
     * A null cursor leaves the cursor parameter out, which is how a request without a cursor is
     * made.
     */
    @GET("/v3/yolanda/{type}")
    Observable<FincSmartScaleRecords> getBodyCompositionRecords(
            @Path("type") String type,
            @Query("cursor") String cursor);

    /**
     * Both values are strings, so the caller fixes the start_date format.
     */
    @GET("/v4/steps_counts/daily_steps_graph")
    Observable<FincDailyStepsGraph> getDailyStepsGraph(
            @Query("data_source_type") String data_source_type,
            @Query("start_date") String start_date
    );

    /**
     * Same data_source_type as the graph call, with a string cursor for paging; null cursors are
     * omitted.
     */
    @GET("/v4/steps_counts/daily_steps_paging")
    Observable<FincDailyStepPaging> getDailyStepsPaging(
            @Query("data_source_type") String data_source_type,
            @Query("cursor") String cursor
    );

    /**
     * one_time is a boolean query flag that is also passed to the other workout calls below.
     */
    @Deprecated
    @GET("/v3/workout/training_programs/list")
    Observable <FincTrainingProgramList> getTrainingProgramList (@Query("one_time") boolean one_time);

    @Deprecated
    @GET("/v3/workout/training_programs/show")
    Observable <FincWorkout> showTrainingProgram (
            @Query("id") int id,
            @Query("one_time") boolean oneTime
    );

    /**
     * The reply is decoded into the nested FincPerformResponse type rather than FincWorkout
     * itself.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/v3/workout/trainings/{training_id}/sets/performed")
    Observable <FincWorkout.FincPerformResponse> performTrainingSet (
            @Path("training_id") int trainingId,
            @Field("training_program_id") int trainingProgramId
    );

    /**
     * Wrapped in Response, so a rejected start arrives as a non-successful item rather than an
     * error.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/v3/workout/training_programs/start")
    Observable <Response<ResponseBody>> startTrainingProgram (
            @Field("id") int id,
            @Field("one_time") boolean oneTime
    );

    @Deprecated
    @FormUrlEncoded
    @POST("/v3/workout/training_programs/finish")
    Observable <FincWorkout> finishTrainingProgram (
            @Field("id") int id,
            @Field("one_time") boolean oneTime
    );

    /**
     *  This api is for requesting fitbit auth
     */
    @GET("/fitbit/auth/new")
    Observable<FincFitbitAuthData> getAuthUrl();

    /**
     *  This api is for requesting oauth token
     */
    @POST("/fitbit/auth/post_auth_code")
    Completable postAuthCode(@Query("code") String code);

    /**
     *  This api is for requesting fitbit auth
     */
    @GET("/fitbit/auth/info")
    Observable<FincFitbitAuthInfo> getAuthInfo();

    /**
     * Fitbit-sourced mirror of getWeightGraph with the same period_days parameter and reply type.
     */
    @GET("/v3/dashboard/fitbit/weight_graph")
    Observable<FincWeight> getFitbitWeightGraph (@Query("period_days") int period_days);

    @GET("/v3/dashboard/fitbit/steps_count_graph")
    Observable <FincSteps> getFitbitStepsCountData (@Query("period_days") int period_days);

    @GET("/v3/dashboard/fitbit/sleep_graph")
    Observable <FincSleeps> getFitbitSleepGraph (@Query("period_days") int period_days);

    /**
     * Monthly listing keyed by separate year and month ints; getReviews uses the same pair.
     */
    @GET("/v3/promises")
    Observable <FincMyDataTimeline> getPromises(
            @Query("year") int year,
            @Query("month") int month);

    @GET("/v3/reviews")
    Observable <FincMyDataTimeline> getReviews(
            @Query("year") int year,
            @Query("month") int month);

    /**
     * A POST with no parameters, so an empty body is sent.
     */
    @POST("/v3/logger/active_user")
    Observable <FincSuccess> logAppLaunch();

    @GET("/v3/me")
    Observable <FincMe> me ();

    /**
     * Mirrors getOtherUsersTimeline's int skip_initial_navigation flag.
     */
    @GET("/v3/users/{user_id}")
    Observable <FincUser> fetchUserInfo (@Path("user_id") int id, @Query("skip_initial_navigation") int skipNavigation);

    /**
     * The email and password are form fields in the POST body, not query parameters, so they stay
     * out of the URL.
     */
    @POST("/v3/users/{user_id}/update_email_instructions_notification")
    @FormUrlEncoded
    Observable <FincMe> updateEmailAddress (
            @Path("user_id") int id,
            @Field("email") @NonNull String email,
            @Field("password") @NonNull String password
    );

    /**
     * Sent as a POST with the caller-supplied _method field naming the real verb; the old
     * password, new password and confirmation are all required form fields.
     */
    @POST("/v2/users/{user_id}/password")
    @FormUrlEncoded
    Observable <FincMe> updatePassword (
            @Path("user_id") int id,
            @Field("old_password") @NonNull String oldPassword,
            @Field("password") @NonNull String newPassword,
            @Field("password_confirmation") @NonNull String newPasswordConfirmation,
            @Field("_method") @NonNull String method);

    @GET("/v2/users/search")
    Observable <FincUsersList> searchUsersByWords (@NonNull @Query("query") String search_words);

    @GET("/v2/users/search/recommended_users")
    Observable <FincUsersList> searchRecommendedUsers (@Query("page") int page);

    /**
     * Wrapped in Response, so the caller must inspect the status code itself.
     */
    @FormUrlEncoded
    @POST("/v3/dismiss_follow_recommendation_histories/")
    Observable<Response<ResponseBody>> dismissRecommendUser (@Field("target_user_id") int targetUserId);

    @GET("/v2/users/search/related_users")
    Observable <FincUsersList> searchRelatedUsers (
            @Query("page") @IntRange(from = 1) int page,
            @Query("user_id") int userId
    );

    @GET("/v2/users/search/by_tag")
    Observable <FincUsersList> searchUsersByTag (
            @Query("tag_id") int tagId,
            @Query("page") int page
    );

    @GET("/v2/users/search/by_category")
    Observable <FincTagCategoryUsersList> searchTagCategoryUsers ();

    /**
     * The registration token becomes a percent-encoded path segment.
     */
    @DELETE("/v3/gcm_registrations/{registration_id}")
    Completable deleteGcmId (@Path("registration_id") String token);

    /**
     * Returns the Response wrapper, so a rejected registration is emitted as an item rather than
     * an error.
     */
    @FormUrlEncoded
    @POST("/v3/gcm_registrations")
    Single<Response<ResponseBody>> postGcmRegistrations (@NonNull @Field("registration_id") String gcmId);


    /**
     * The replied-to item is addressed by a type segment and an id in the path, with the text as a
     * form field.
     */
    @POST("/v2/replies/{repliable_type}/{repliable_id}/comments")
    @FormUrlEncoded
    Observable <FincReply> postComment (
            @Path("repliable_type") String repliable_type,
            @Path("repliable_id") int repliable_id,
            @Field("comment") String comment
    );

    @DELETE("/v2/replies/{reply_id}")
    Observable <FincReplies> deleteReply (@Path("reply_id") int reply_id);

    /**
     * Same POST path as updateReplyStamp; the two differ only in sending comment or stamp_id, each
     * with a caller-supplied _method field.
     */
    @POST("/v2/replies/{reply_id}")
    @FormUrlEncoded
    Observable <FincReplies> updateReplyComment (
            @Path("reply_id") int reply_id,
            @Field("comment") String comment,
            @Field("_method") String method);

    @POST("/v2/replies/{reply_id}")
    @FormUrlEncoded
    Observable <FincReplies> updateReplyStamp (
            @Path("reply_id") int reply_id,
            @Field("stamp_id") int stamp_id,
            @Field("_method") String method
    );

    @GET("/v4/users/goals/steps")
    Observable <FincUserGoalSteps> getUserGoalSteps ();

    /**
     * The one-argument overload sends no cursor. Calling the two-argument form with a null cursor
     * builds the same request, because null query values are omitted.
     */
    @GET("/v4/users/presents")
    Observable<FincPagingResult<FincPresent, String>> fetchPresents(@Query("limit") int limit);

    @GET("/v4/users/presents")
    Observable<FincPagingResult<FincPresent, String>> fetchPresents(@Query("limit") int limit, @Query("cursor") String cursor);

    /**
     * A POST carrying the real verb in _method, with the public flag sent as true or false.
     */
    @FormUrlEncoded
    @POST("/v3/default_audiences/timeline")
    Observable <FincSuccess> patchEnableUserSearch(@Field("public") boolean isPublic, @Field("_method") String method);

    @GET("/v3/users/{user_id}/promises/show")
    Observable <FincPromiseTimelineContent> promise(
            @Path("user_id") int id,
            @Query("date") @NonNull Date date);

    @GET("/v3/promises/options")
    Observable <FincPromiseOptions> getPromiseOptions();

    /**
     * Both the user id and the promise id are in the path. A null feel is dropped from the form,
     * while method and audience are always expected.
     */
    @FormUrlEncoded
    @POST("/v3/users/{user_id}/promises/{id}")
    Observable <FincPromiseTimelineContent> updatePromise(
            @Path("user_id") int id,
            @Path("id") int promiseId,
            @Field("feel") @Nullable String feel,
            @Field("_method") @NonNull String method,
            @Field("audience") @NonNull String audience);

    /**
     * The review is addressed by id for updates, but getReviewPost below looks one up by a date
     * string in the path.
     */
    @FormUrlEncoded
    @POST("/v3/reviews/{id}")
    Observable <FincReviewPost> updateReview(
            @Path("id") int id,
            @Field("toilet") int toilet,
            @Field("total_mood") int totalMood,
            @Field("declaration") int declaration,
            @Field("other") @NonNull String other,
            @Field("_method") String method);

    @GET("/v3/reviews/{date}")
    Observable <FincReviewPost> getReviewPost(@Path("date") @NonNull String date);

    /**
     * Each list element becomes its own dialog_ids[] field; an empty list yields a form with no
     * fields.
     */
    @FormUrlEncoded
    @POST("/v3/dialogs/beacon/read")
    Completable postBeaconDialogs(@Field("dialog_ids[]") @NonNull List<Integer> ids);

    /**
     * Device and app details all go as form fields in one POST. The booleans are written as true
     * or false, and any null String is omitted.
     */
    @POST("/v3/users/using_devices")
    @FormUrlEncoded
    Observable <FincUserDevice> postUserDevices (
            @Field("device_name") @NonNull String deviceName,
            @Field("device_model_name") @NonNull String deviceModelName,
            @Field("os_name") @NonNull String osName,
            @Field("os_version") @NonNull String osVersion,
            @Field("application_version") @NonNull String applicationVersion,
            @Field("push_notification_status") @NonNull String pushNotificationStatus,
            @Field("location_status") @NonNull String locationStatus,
            @Field("steps_counts_available") @NonNull boolean stepsCountsAvailable,
            @Field("android_id") @NonNull String androidId,
            @Field("advertising_identifier") @NonNull String advertisingIdentifier,
            @Field("fit_sensors_api_available") @NonNull boolean fitSensorsApiAvailable,
            @Field("in_app_step_setting_available") @NonNull boolean inAppStepSettingAvailable
    );

    /**
     * Paged personal listings share one reply type; the Fitbit variants below follow the same
     * page-only pattern.
     */
    @GET("/v3/weights")
    Observable <FincMyDataTimeline> getWeights(@Query("page") int page);

    @GET("/v3/sleeps")
    Observable <FincMyDataTimeline> getSleeps(@Query("page") int page);

    @GET("/v3/foods")
    Observable <FincMyDataTimeline> getFoods(@Query("page") int page);

    @GET("/v3/fitbit/weights")
    Observable <FincMyDataTimeline> getFitbitWeights(@Query("page") int page);

    @GET("/v3/fitbit/sleeps")
    Observable <FincMyDataTimeline> getFitbitSleeps(@Query("page") int page);

    @GET("/v3/fitbit/steps_counts")
    Observable <FincStepsCounts> getFitbitStepsCounts(@Query("page") int page);

    @GET("/v3/blood_pressures")
    Observable <FincUserBloodPressures> getBloodPressures(@Query("page") int page);

    /**
     * Named multipart parts, so the ints and the Date are encoded by the request-body converter
     * rather than as plain form text.
     */
    @Multipart
    @POST("/v3/blood_pressures")
    Observable<FincUserBloodPressure> postBloodPressures(
            @Part("time_period_of_day") @NonNull String timeOfDay,
            @Part("maximal") @NonNull int maximalBP,
            @Part("minimal") @NonNull int minimalBP,
            @Part("measured_at") @NonNull Date date
    );

    /**
     * The same parts as postBloodPressures plus the record id in the path, sent as a PATCH.
     */
    @Multipart
    @PATCH("/v3/blood_pressures/{id}")
    Observable<FincUserBloodPressure> patchBloodPressures(
            @Path("id") int id,
            @Part("time_period_of_day") @NonNull String timeOfDay,
            @Part("maximal") @NonNull int maximalBP,
            @Part("minimal") @NonNull int minimalBP,
            @Part("measured_at") @NonNull Date date
    );

    /**
     * The answer object is serialized as JSON, and the Single emits the decoded result once.
     */
    @POST("/v4/users/reviews")
    Single <ReviewResultDTO> postAppReviews(@Body FincAppReviewAnswer fincAppReviewAnswer);

    @GET("/v4/users/review_requests/status")
    Single <ReviewTypeDTO> getReviewStatus();

    /**
     * Posts an event body and receives the same ReviewTypeDTO shape that getReviewStatus returns.
     */
    @POST("/v4/users/review_requests/events")
    Single <ReviewTypeDTO> postReviewEvents(@Body ReviewEventBodyDTO reviewEventBodyDTO);

    @POST("/v4/users/review_requests/mark_as_requested")
    Completable postMarkAsRequested(@Body MarkAsRequestedBodyDTO markAsRequestedBodyDTO);

    /**
     * The path has no leading slash, so it resolves under the base URL's path. content_id is an
     * int and is always present.
     */
    @GET("v4/users/share_content")
    Observable<FincSnsShareContents> getShareContent(@Query("share_type") String type,
                                                     @Query("content_type") String contentType,
                                                     @Query("content_id") int id);

    @POST("/v3/users/goals")
    @FormUrlEncoded
    Observable<ResponseBody> postUserGoals(
            @Field("user_daily_goal_weight[start_weight]") @Nullable Float startWeight,
            @Field("user_daily_goal_weight[goal_weight]") @NonNull Float goalWeight,
            @Field("user_daily_goal_weight[start_date]") @Nullable String startDate,
            @Field("user_daily_goal_weight[end_date]") @Nullable String endDate,
            @Field("user_daily_goal_weight[is_diet]") int isDiet,
            @Field("user_goal_sleep[sleep_hour]") int sleepHour,
            @Field("user_goal_sleep[sleep_minute]") int sleepMinute,
            @Field("user_goal_step[step]") int step
    );

    @GET("/v3/daily_goal_weights/edit")
    Observable<FincUserGoalWeight> getDailyGoalWeightsEdit();

    @POST("/v4/onboarding_scenes/stories/{storyId}/finish")
    Observable<FincOnboardingScene> postFinishStoryV4(@Path("storyId") int storyId);

    /**
     * The map becomes a JSON object body, so the key the server expects is set by the caller.
     */
    @POST("/v4/onboarding_scenes/invitation_codes/verify")
    Observable<FincOnboardingScene> verifyConnectCode(@Body Map<String, String> code);

    @POST("/v4/users/registration_confirmations/resend_email")
    Completable resendConfirmationEmail();

    @GET("/v3/default_audiences/activities")
    Observable<FincUserDefaultAudiences> fetchDefaultAudiences();

    /**
     * Declared as Observable<Object>, so the converter picks the decoded shape and callers get no
     * typed fields.
     */
    @POST("/v4/users/facebook/authentication/search_allowed")
    Observable<Object> postFacebookSearchAllowed(@Body Map<String, Boolean> body);

    @GET("/v4/try/search_tag")
    Observable<FincTryContentList> getConciergeTypedTags(
            @Query("concierge_tag_id") int concierge_tag_id,
            @Query("limit") int limit,
            @Query("page") int page
    );

    /**
     * This and getTrySearchResultsWithContentType hit the same endpoint; the second adds a
     * content_type filter.
     */
    @GET("/v4/try/search")
    Observable<FincTryContentList> getTrySearchResults(@NonNull @Query("hashtag") String hashtag,
                                                       @Query("limit") int limit,
                                                       @Query("page") int page);

    @GET("/v4/try/search")
    Observable<FincTryContentList> getTrySearchResultsWithContentType(@NonNull @Query("hashtag") String hashtag,
                                                                      @Query("limit") int limit,
                                                                      @Query("content_type") String contentType,
                                                                      @Query("page") int page);

    @GET("/v4/try/hashtags")
    Observable<List<FincTryHashTag>> getTryHashTags(@NonNull @Query("hashtag") String hashtag);

    @GET("/v4/try/recommend_hashtags")
    Observable<List<FincTryHashTag>> getRecommendedTryHashTags();

    /**
     * A null cursor omits the parameter for the first page, and the paging result carries an
     * Integer cursor for the next request.
     */
    @GET("v4/try/recommend/by_content_type")
    Observable<FincPagingResult<FincTryContentCard, Integer>> getTryContentsByContentType(
            @Query("content_type") String contentType,
            @Query("cursor") Integer cursor,
            @Query("limit") int limit);

    /**
     * Same cursor and limit paging as getTryContentsByContentType, keyed by a concierge tag id
     * instead of a content type.
     */
    @GET("/v4/try/recommend/by_tag")
    Observable<FincPagingResult<FincTryContentCard, Integer>> getTryContentsByHashtag(
            @Query("concierge_tag_id") int tagId,
            @Query("cursor") Integer cursor,
            @Query("limit") int limit);

    @GET("/v4/try/recommend/for_search")
    Observable<FincTrySearchDefaultContents> getSearchDefaultContents();

    /**
     * share_params is a single string field, so any structure inside it is encoded by the caller.
     */
    @FormUrlEncoded
    @POST("v4/users/share_action")
    Completable postShareAction(
            @Field("sns") String sns,
            @Field("transited_component") String transitedComponent,
            @Field("share_params") String shareParams
    );

    /**
     * Each disconnect call sends no body and reports only success or failure; the two below differ
     * only by path.
     */
    @DELETE("/v4/users/account/disconnect_with_facebook")
    Completable deleteDisconnectWithFacebook();

    @DELETE("/v4/users/account/disconnect_with_line")
    Completable deleteDisconnectWithLine();

    @DELETE("/v4/users/account/disconnect_with_twitter")
    Completable deleteDisconnectWithTwitter();

    /**
     * Upgrading and connecting take provider-specific DTOs as JSON bodies, and each returns only
     * completion.
     */
    @PATCH("/v4/users/account/upgrade_with_facebook")
    Completable upgradeAccountWithFacebook(@Body FacebookSignUpModel facebookSignUpModel);

    @PATCH("/v4/users/account/upgrade_with_line")
    Completable upgradeAccountWithLine(@Body SignUpWithLineDTO lineParamsDTO);

    @POST("/v4/users/account/connect_with_facebook")
    Completable postConnectWithFacebook(@Body ConnectWithFacebookDTO connectWithFacebookDTO);

    @POST("/v4/users/account/connect_with_line")
    Completable postConnectWithLine(@Body ConnectWithLineDTO connectWithLineDTO);

    @POST("/v4/users/account/connect_with_twitter")
    Completable postConnectWithTwitter(@Body ConnectWithTwitterDTO connectWithTwitterDTO);

    /*
     *  v4 notification
     */

    @GET("/v4/users/notifications/admin")
    Observable<List<FincAdminNotification>> fetchAdminNotifications(@Query("page") int page);

    /**
     * The Date becomes query text through the string converter, or Date.toString() when no
     * converter handles Date.
     */
    @GET("/v4/users/notifications/admin/new_arrivals_count")
    Observable<FincNewArrivalCount> fetchAdminNotificationsNewCount(@Query("last_datetime") Date lastTime);

    /**
     * A PATCH with no body parameter, so an empty body is sent and the id in the path selects the
     * notification.
     */
    @PATCH("/v4/users/notifications/admin/{id}")
    Observable<FincAdminNotification> readAdminNotification(@Path("id") int id);

    /**
     * Resolved under the base URL's path. The hash is a path segment and the signature is sent
     * alongside it as a query value.
     */
    @GET("v4/deeplinks/{hash}")
    Observable<FincDeepLink> getDeepLinks(@Path("hash") String hash, @Query("signature") String signature);

    /*
     *  followwing, follower
     */

    @GET("/v4/users/followers")
    Observable<FincPagingResult<FincUserPublic, Integer>> followers(@Query("target_finc_user_id") long target_finc_user_id, @Query("limit") int limit, @Query("page") int page);

    /**
     * Same long target id, limit and page as followers, on the followees path.
     */
    @GET("/v4/users/followees")
    Observable<FincPagingResult<FincUserPublic, Integer>> followees(@Query("target_finc_user_id") long target_finc_user_id, @Query("limit") int limit, @Query("page") int page);

    /**
     * Takes an int target id while followers and followees take a long, so callers holding a long
     * must narrow it.
     */
    @FormUrlEncoded
    @POST("/v4/users/follows")
    Observable<Response<ResponseBody>> follow(@Field("target_finc_user_id") int target_finc_user_id, @Field("from") String from);

    /**
     * The target id moves into the path for the DELETE, and from is not sent.
     */
    @DELETE("/v4/users/follows/{target_finc_user_id}")
    Observable<Response<ResponseBody>> unFollow(@Path("target_finc_user_id") int target_finc_user_id);

    /**
     * Older follow endpoint that returns the updated user. A null from is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/v2/users/{target_user_id}/follow")
    Observable<FincUser> postFollow(@Path("target_user_id") int target_user_id, @Field("from") @Nullable String from);

    /**
     * Counterpart of postFollow with the target id only in the path.
     */
    @DELETE("/v2/users/{target_user_id}/follow")
    Observable<FincUser> deleteFollow(@Path("target_user_id") int target_user_id);
}
