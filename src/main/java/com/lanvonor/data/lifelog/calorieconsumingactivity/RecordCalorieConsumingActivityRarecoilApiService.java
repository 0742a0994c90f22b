/*
 * Declares the Retrofit endpoints for calorie-consuming activities: the category list, single
 * activities looked up by code, the user's logged activities and the user's favorites. Each method
 * returns an RxJava Single that emits one decoded protobuf response, except the deletes, which
 * return a Completable that only signals success or failure. No request is sent until the returned
 * source is subscribed. Paths have no leading slash, so they resolve beneath the base URL set in
 * the matching Retrofit property.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity;

import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.BulkUpdateFavoriteCalorieConsumingActivitiesDTO;
import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.CreateFavoriteCalorieConsumingActivityDTO;
import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.CreateUserCalorieConsumingActivityDTO;
import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.UpdateUserCalorieConsumingActivityDTO;

import io.reactivex.Completable;
import io.reactivex.Single;

import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityCategoryProto;
import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto;
import jp.co.lanvonor.proto.record.calorie_consuming_activity.FavoriteCalorieConsumingActivityProto;
import jp.co.lanvonor.proto.record.calorie_consuming_activity.UserCalorieConsumingActivityProto;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RecordCalorieConsumingActivityRarecoilApiService {
    @GET("calorie_consuming_activity_categories")
    Single<CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategoriesResponse> fetchCalorieConsumingActivityCategories();

    /**
     * Retrofit URL-encodes the code into the path and throws instead of sending if it is null.
     */
    @GET("calorie_consuming_activities/{code}")
    Single<CalorieConsumingActivityProto.CalorieConsumingActivityResponse> fetchCalorieConsumingActivity(
            @Path("code") String code);

    /**
     * Both dates are sent as query strings exactly as given, and Retrofit leaves out any parameter
     * whose value is null.
     */
    @GET("user_calorie_consuming_activities")
    Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivitiesResponse> fetchUserCalorieConsumingActivities(
            @Query("start_date") String startDate,
            @Query("end_date") String endDate);

    @GET("user_calorie_consuming_activities/{id}")
    Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivityResponse> fetchUserCalorieConsumingActivity(
            @Path("id") long id);

    @POST("user_calorie_consuming_activities")
    Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivityResponse> createUserCalorieConsumingActivity(
            @Body CreateUserCalorieConsumingActivityDTO createUserCalorieConsumingActivityDTO);

    /**
     * Updates the record with this id from the DTO body, and the response carries the resulting
     * record.
     */
    @PATCH("user_calorie_consuming_activities/{id}")
    Single<UserCalorieConsumingActivityProto.UserCalorieConsumingActivityResponse> updateUserCalorieConsumingActivity(
            @Path("id") long id,
            @Body UpdateUserCalorieConsumingActivityDTO updateUserCalorieConsumingActivityDTO);

    @DELETE("user_calorie_consuming_activities/{id}")
    Completable destroyUserCalorieConsumingActivity(
            @Path("id") long id);

    @GET("favorite_calorie_consuming_activities")
    Single<FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivitiesResponse> fetchFavoriteCalorieConsumingActivities();

    @POST("favorite_calorie_consuming_activities")
    Single<FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivityResponse> createFavoriteCalorieConsumingActivity(
            @Body CreateFavoriteCalorieConsumingActivityDTO createFavoriteCalorieConsumingActivityDTO);

    /**
     * Unlike the user-activity delete, this one names the favorite by its activity code as a query
     * parameter on the collection path, not by an id in the path.
     */
    @DELETE("favorite_calorie_consuming_activities")
    Completable destroyFavoriteCalorieConsumingActivity(
            @Query("code") String code);

    /**
     * Sends several favorite changes in one request and gets the whole favorites list back in the
     * response.
     */
    @PATCH("favorite_calorie_consuming_activities/bulk_update")
    Single<FavoriteCalorieConsumingActivityProto.FavoriteCalorieConsumingActivitiesResponse> bulkUpdateFavoriteCalorieConsumingActivities(
            @Body BulkUpdateFavoriteCalorieConsumingActivitiesDTO bulkUpdateFavoriteCalorieConsumingActivitiesDto);
}
