/*
 * Retrofit endpoints for the user's subscription status and the promotion dialog for a given
 * service type.
 */
package com.lanvonor.data.service;

import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog;
import com.lanvonor.domain.common.model.subscription.FincSubscriptionStatus;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FincSubscriptionFrontApiService {

    /**
     * With no leading slash, this path resolves against the base URL's path, unlike the other
     * method here.
     */
    @GET("v1/user_subscription_statuses")
    Single<FincSubscriptionStatus> fetchUserSubscriptionStatuses();

    @GET("/v1/subscription_promotion_dialogs/{service_type}")
    Observable<FincSubscriptionPromotionDialog> getSubscriptionPromotionDialog(
            @Path(value = "service_type") String serviceType
    );
}
