package com.lanvonor.data.meal;

import com.lanvonor.domain.common.model.meal.FoodDetailDTO;

import io.reactivex.Completable;
import io.reactivex.Single;

import jp.co.lanvonor.proto.lifelog.FoodsResponse;
import jp.co.lanvonor.proto.lifelog.MyFoodResponse;
import jp.co.lanvonor.proto.lifelog.MyFoodsSliceResponse;
import jp.co.lanvonor.proto.record.meal.MyFoodButtonProto;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Meal records on the records server (MealRarecoilRetrofitProperty): protobuf responses, JSON
 * request bodies.
 */
public interface RecordMealRarecoilApiService {

    /**
     * The foods recorded lately for one meal type ("breakfast", "lunch", "dinner", "snack"), at most
     * count of them.
     */
    @GET("histories")
    Single<FoodsResponse> fetchRecordedMealHistories(@Query("meal_type") String mealType, @Query("count") int count);

    @POST("my_foods")
    Single<MyFoodResponse> registerMyFood(@Body FoodDetailDTO foodDetail);

    @GET("my_foods")
    Single<MyFoodsSliceResponse> fetchMyFoods();

    @PUT("my_foods/{id}")
    Completable updateMyFood(@Path("id") int id, @Body FoodDetailDTO foodDetail);

    @DELETE("my_foods/{id}")
    Completable deleteMyFood(@Path("id") int id);

    @GET("my_food_button")
    Single<MyFoodButtonProto.MyFoodButtonResponse> fetchMyFoodButton();
}
