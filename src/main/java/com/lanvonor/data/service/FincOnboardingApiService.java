/*
 * Declares onboarding endpoints that step through scenes, report purchases and account upgrades,
 * and fetch tutorial scenarios. The scene calls each reply with an OnboardingSceneDTO. first and
 * next are selected by ad_code and start_type, while finish names a scene by id. The tutorial
 * reads and getTop return Singles, and postOnboardingTag returns a Completable.
 */
package com.lanvonor.data.service;

import com.lanvonor.domain.common.model.onboarding.AppTopDTO;
import com.lanvonor.domain.common.model.onboarding.DefaultTutorialScenarioDTO;
import com.lanvonor.domain.common.model.onboarding.DidAccountUpgradeParameter;
import com.lanvonor.domain.common.model.onboarding.DidInAppPurchaseParameter;
import com.lanvonor.domain.common.model.onboarding.FitStatsTutorialScenarioDTO;
import com.lanvonor.domain.common.model.onboarding.LoseWeightTutorialScenarioDTO;
import com.lanvonor.domain.common.model.onboarding.OnboardingNavigationDTO;
import com.lanvonor.domain.common.model.onboarding.OnboardingSceneDTO;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FincOnboardingApiService {
    /**
     * A null adCode leaves ad_code out of the query.
     */
    @GET("/v1/top")
    Single<AppTopDTO> getTop(@Query("ad_code") String adCode);

    /**
     * first and next take the same two parameters and send no scene id, so only their paths
     * differ.
     */
    @GET("/v1/scenes/first")
    Observable<OnboardingSceneDTO> first(
        @Query("ad_code") String adCode,
        @Query("start_type") String startType
    );

    @GET("/v1/scenes/next")
    Observable<OnboardingSceneDTO> next(
        @Query("ad_code") String adCode,
        @Query("start_type") String startType
    );

    /**
     * Form-encoded POST: sceneId is a primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/scenes/finish")
    Observable<OnboardingSceneDTO> finish(@Field("scene_id") int sceneId);

    /**
     * The Object values let the converter serialize nested or non-string answer data.
     */
    @POST("/v1/scenes/ai_chat_blocks/answer")
    Observable<OnboardingSceneDTO> answer(@Body HashMap<String, Object> body);

    @POST("/v1/scenes/did_in_app_purchase")
    Observable<OnboardingSceneDTO> didInAppPurchase(@Body DidInAppPurchaseParameter parameter);

    /**
     * Returns a Single here, while didInAppPurchase above returns an Observable.
     */
    @POST("/v1/scenes/did_account_upgrade")
    Single<OnboardingSceneDTO> didAccountUpgrade(@Body DidAccountUpgradeParameter parameter);

    @GET("/v1/tutorial_bubble_collections/fitstats_tutorial")
    Single<FitStatsTutorialScenarioDTO> getFitStatsTutorialScenario();

    /**
     * This relative path, unlike the sibling tutorial calls, resolves under any path in the base
     * URL.
     */
    @GET("v1/tutorial_bubble_collections/navigation_tutorial")
    Single<DefaultTutorialScenarioDTO> getDefaultTutorialScenario();

    @GET("/v1/tutorial_bubble_collections/lose_weight_tutorial")
    Single<LoseWeightTutorialScenarioDTO> getLoseWeightTutorialScenario();

    /**
     * Completable: it reports only success or an error and ignores any reply body.
     */
    @POST("/v1/tutorial_tags")
    Completable postOnboardingTag(@Body HashMap<String, String> body);

    /**
     * オンボーディング完遂後の遷移先を取得
     */
    // TODO: Dataクラスをそのまま使用しているが、view上の要件としてenumを使うこともやめたい。
    @GET("v1/completion_navigations")
    Single<OnboardingNavigationDTO> getOnboardingNavigation();
}
