/*
 * Declares mileage, product and rewarded-ad endpoints as Retrofit Call objects. Each Call sends
 * nothing until it is executed or enqueued, and it runs only once unless cloned. Reads parse into
 * DTOs, while the writes return Kotlin Unit, so any reply body is discarded.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.gacha.RewardedInterstitialAdTransactionRequestDto;
import com.lanvonor.data.mile.MileHistoryDto;
import com.lanvonor.data.mile.MileProductsDto;
import com.lanvonor.data.mile.MileSummaryDto;
import com.lanvonor.data.mile.MileageActivitiesDto;
import com.lanvonor.data.mile.MileageActivitySelfReportRequestDto;
import com.lanvonor.data.mile.ProductListDto;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincMissionApiWithFlowService {
    @GET("/v1/mileage_activities")
    Call<MileageActivitiesDto> getMileageActivities();

    /**
     * This relative path, unlike its neighbours, resolves under any path the base URL carries.
     */
    @POST("v1/mileage_activities/self_report")
    Call<Unit> postSelfReport(@Body MileageActivitySelfReportRequestDto requestDto);

    // TODO: MILEとしてのDTOをきる
    @GET("/v1/mile/user_miles/histories")
    Call<MileHistoryDto> getMileHistories(@Query("cursor") String cursor);

    /**
     * Takes no parameters, unlike the cursor-paged history call above.
     */
    @GET("/v1/mile/user_miles/summary")
    Call<MileSummaryDto> getMileSummary();

    @GET("/v1/product/products/summary")
    Call<MileProductsDto> getMileProducts();

    // TODO: MILEとしてのDTOをきる
    @GET("/v1/product/picked_up_products")
    Call<ProductListDto> getProductsPickup(@Query("cursor") String cursor);

    /**
     * rankCode is URL-encoded into the path and must not be null. A null cursor omits the cursor
     * parameter.
     */
    @GET("/v1/product/ranks/{rank_code}/products")
    Call<ProductListDto> getProductsByRankCode(
        @Path("rank_code") String rankCode,
        @Query("cursor") String cursor
    );

    /**
     * transactionId is URL-encoded into the path, and the converter serializes the request DTO as
     * the body.
     */
    @PATCH("/v1/rewarded_interstitial_ad/transactions/{transaction_id}")
    Call<Unit> patchRewardedInterstitialAdTransaction(
        @Path("transaction_id") String transactionId,
        @Body RewardedInterstitialAdTransactionRequestDto requestDto
    );
}
