/*
 * Retrofit endpoints for subscription plans: listing the user's plans and the published Android
 * plans, registering a purchase, reading the user's authorities, and checking whether a product
 * identifier can be purchased.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.subscription.ProductIdentifierIsPurchasableDto;
import com.lanvonor.data.subscription.PublishedUserPlansDto;
import com.lanvonor.data.subscription.UserPlanDto;
import com.lanvonor.data.subscription.UserSubscriptionAuthorityDto;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FincSubscriptionApiService {

    @GET("/api/user_plans")
    Single<List<UserPlanDto>> getUserPlans();

    @GET("/api/android_plans")
    Single<PublishedUserPlansDto> getOpenPublicUserPlans();

    /**
     * A PUT whose string map is serialized as the body by the configured converter; unlike the
     * other calls here it returns an Observable.
     */
    @PUT("/api/user_plans/android")
    Observable<UserPlanDto> postUserSubscription(@Body Map<String, String> params);

    @GET("/api/users/me/authorities")
    Single<List<UserSubscriptionAuthorityDto>> getUserSubscriptionAuthorities();

    @GET("/api/android_plans/{product_identifier}/is_purchasable")
    Single<ProductIdentifierIsPurchasableDto> getProductIdentifierIsPurchasable(
            @Path("product_identifier") String productIdentifier
    );
}
