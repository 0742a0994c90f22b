/*
 * Reads and updates meal preferences at one path: GET yields a protobuf response, and PATCH sends
 * a DTO body.
 */
package com.lanvonor.data.meal.settings;

import io.reactivex.Completable;
import io.reactivex.Single;

import jp.co.lanvonor.proto.record.meal.MealSettingsProto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;

public interface MealSettingsApiService {

    @GET("meal_preferences")
    Single<MealSettingsProto.MealSettingsResponse> getMealSettings();

    /**
     * The Completable only reports success or failure; no response body is parsed.
     */
    @PATCH("meal_preferences")
    Completable patchMealSettings(@Body MealSettingsDTO mealSettingsDTO);
}
