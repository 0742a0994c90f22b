/*
 * Declares the Retrofit endpoints of the lifelog API: diet-course targets and profile, logged
 * meals, food search and image analysis results, recommended nutrients, sleep get-up goals, step
 * counts from several sources, and body-fat and body-composition records. Retrofit builds the
 * implementation at runtime, and each method maps to one HTTP request. @Query values are appended
 * to the URL, @Path values replace the braces, and @Body objects are serialized by the configured
 * converter. Nothing is sent until the returned RxJava type is subscribed, and each subscription
 * issues a new request. Single methods emit one decoded response or an error, and Completable
 * methods only report success or failure.
 */
package com.lanvonor.data.service

import com.lanvonor.data.devicesensor.StepBulkDTO
import com.lanvonor.data.devicesensor.StepHourlyDTO
import com.lanvonor.data.devicesensor.StepLifelogDTO
import com.lanvonor.data.devicesensor.StepLifelogUpdatedAtDTO
import com.lanvonor.data.step.DailyStepsCountDTO
import com.lanvonor.data.step.StepRecordsDTO
import com.lanvonor.domain.common.model.FincSmartScaleBodyComposition
import com.lanvonor.domain.common.model.meal.DietCourseChoiceDTO
import com.lanvonor.domain.common.model.meal.DietCourseDTO
import com.lanvonor.domain.common.model.meal.FoodPagingDTO
import com.lanvonor.domain.common.model.meal.ImageAnalyzerDTO
import com.lanvonor.domain.common.model.meal.RecommendedNutrientsDTO
import com.lanvonor.domain.common.model.meal.UserMealByDayDTO
import com.lanvonor.domain.common.model.meal.UserMealDTO
import com.lanvonor.domain.common.model.meal.UserMealPagingDTO
import com.lanvonor.domain.common.model.meal.UserMealProfileDTO
import com.lanvonor.domain.common.model.mydata.BodyCompositionDeleteRes
import com.lanvonor.domain.common.model.mypage.BodyFatPercentageDTO
import com.lanvonor.domain.common.model.mypage.BodyFatPercentagesDTO
import com.lanvonor.domain.common.model.mypage.GoalGetUpTimeDTO
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FincLifelogApiService {
    @GET("/lifelog/v1/users/me/targets/diet_course")
    fun getDietCourse(
    ): Single<DietCourseDTO>

    /**
     * Sends the map's key-value pairs as the request body and emits the diet course decoded from
     * the response.
     */
    @PUT("/lifelog/v1/users/me/targets/diet_course")
    fun putDietCourse(
        @Body body: Map<String, String>,
    ): Single<DietCourseDTO>

    @GET("/lifelog/v1/users/me/targets/diet_course/choices")
    fun getDietCourseChoices(
    ): Single<List<DietCourseChoiceDTO>>

    @GET("/lifelog/v1/users/me/targets/diet_course/profile")
    fun getProfile(): Single<UserMealProfileDTO>

    /**
     * Sends the whole profile object and emits the profile decoded from the response.
     */
    @PUT("/lifelog/v1/users/me/targets/diet_course/profile")
    fun putProfile(
        @Body profileDTO: UserMealProfileDTO,
    ): Single<UserMealProfileDTO>


    /**
     * Both dates go out as plain strings with no formatting here, so the caller must supply them
     * in the form the server accepts.
     */
    @GET("/lifelog/v1/users/me/meals/days")
    fun getMyMealsByDays(
        @Query("begin_date") beginDate: String,
        @Query("end_date") endDate: String,
    ): Single<List<UserMealByDayDTO>>

    /**
     * Cursor paging: the cursor is sent as given, and a Kotlin caller that omits limit sends 20. A
     * call with only a cursor therefore asks for cursor=...&limit=20.
     */
    @GET("/lifelog/v1/users/me/meals")
    fun getMyMeals(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int = 20,
    ): Single<UserMealPagingDTO>

    @POST("/lifelog/v1/users/me/meals")
    fun postMyMeals(@Body userMealDTO: UserMealDTO): Single<UserMealDTO>

    /**
     * The id fills the {id} segment, so id 42 requests /lifelog/v1/users/me/meals/42, and the meal
     * is sent as the PATCH body.
     */
    @PATCH("/lifelog/v1/users/me/meals/{id}")
    fun patchMyMeals(@Path(value = "id") id: Long, @Body userMealDTO: UserMealDTO): Single<UserMealDTO>

    @GET("/lifelog/v1/users/me/meals/image_analyzer/results")
    fun getImageAnalyzer(@Query("image_key") imageKey: String, @Query("uuid") uuid: String): Single<ImageAnalyzerDTO>

    /**
     * Completable carries no body: it completes on a successful response and errors otherwise.
     */
    @DELETE("/lifelog/v1/users/me/meals/{id}")
    fun deleteMyMeals(@Path(value = "id") id: Long): Completable

    /**
     * Uses the same cursor paging as getMyMeals, but with a default page size of 30.
     */
    @GET("/lifelog/v1/foods/search")
    fun getFoodsSearch(
        @Query("keyword") keyword: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int = 30,
    ): Single<FoodPagingDTO>

    @GET("/lifelog/v1/users/me/meals/recommended_nutrient")
    fun getRecommendedNutrient(): Single<RecommendedNutrientsDTO>

    @GET("/lifelog/v1/users/me/meals/coach_foods")
    fun getMyMealByRequl(@Query("food_id") foodId: Int): Single<UserMealDTO>

    @GET("/lifelog/v1/users/me/sleeps/goal_get_up_times")
    fun getGoalGetUpTimes(): Single<GoalGetUpTimeDTO>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * instead of the host root. The same holds for every step endpoint below except the healthkit
     * daily one.
     */
    @GET("lifelog/v1/users/me/steps/fitbit/updated_at")
    fun getFitbitUpdatedAt(): Single<StepLifelogUpdatedAtDTO>

    @GET("lifelog/v1/users/me/steps/fitbit/daily")
    fun getFitbitStepsDaily(
        @Query("start_datetime") start: String,
        @Query("end_datetime") end: String,
    ): Single<StepLifelogDTO>

    @GET("/lifelog/v1/users/me/steps/healthkit/daily")
    fun getHealthKitDailySteps(
        @Query("start_datetime") start: String,
        @Query("end_datetime") end: String
    ): Single<StepRecordsDTO>

    /**
     * Boolean query values are written into the URL as true or false.
     */
    @GET("lifelog/v1/users/me/steps/healthkit/hourly")
    fun getHealthKitHourlySteps(
        @Query("date") date: String,
        @Query("force_start_from_hour_0") forceStartFromHour0: Boolean
    ): Single<StepRecordsDTO>

    @GET("lifelog/v1/users/me/steps/device_default/hourly")
    fun getHourly(
        @Query("user_data_source") userDataSource: String, @Query("start_datetime") start: String, @Query("end_datetime") end: String
    ): Single<StepHourlyDTO>

    /**
     * As a Path value, date is URL-encoded by Retrofit before it is substituted into the segment.
     */
    @GET("lifelog/v1/users/me/steps/current_device/daily_steps_counts/{date}")
    fun getDailyStepsCount(
        @Path("date") date: String
    ): Single<DailyStepsCountDTO>

    /**
     * Uploads a batch of step records in one request; only completion or failure is reported.
     */
    @POST("lifelog/v1/users/me/steps/device_default/bulk")
    fun postBulk(@Body dto: StepBulkDTO): Completable

    /**
     * With Retrofit's RxJava adapter, this Observable emits the decoded body once and then
     * completes.
     */
    @GET("/lifelog/v1/users/me/body_fat_percentages/selecteds")
    fun getBodyFatPercentages(
        @Query("begin_at") beginAt: String,
        @Query("end_at") endAt: String,
    ): Observable<BodyFatPercentagesDTO>

    @POST("/lifelog/v1/users/me/body_fat_percentages/manuals")
    fun postBodyFatPercentage(
        @Query("measured_at") measuredAt: String,
        @Query("body_fat_percentage") bodyFatPercentage: Float,
    ): Observable<BodyFatPercentageDTO>

    /**
     * The id here is an Int, unlike the Long ids of the meal endpoints, and the deletion result is
     * decoded into a response object.
     */
    @DELETE("/lifelog/v1/yolanda/body_composition_meter_records/{id}")
    fun deleteBodyCompositionDataSet(@Path(value = "id") id: Int): Observable<BodyCompositionDeleteRes>

    /**
     * Posts a smart-scale measurement and emits the record decoded from the response.
     */
    @POST("/lifelog/v1/yolanda/body_composition_meter_records")
    fun postFincScaleBodyComposition(
        @Body fincScaleBodyCompositionDTO: FincSmartScaleBodyComposition,
    ): Single<FincSmartScaleBodyComposition>

}
