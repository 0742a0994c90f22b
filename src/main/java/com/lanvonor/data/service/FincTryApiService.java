/*
 * Retrofit endpoints for featured pages, promotion banners by screen, user and target tags, and
 * health exam data with its simulation; each returns a lazy RxJava source. Health exam data is
 * created with POST and replaced with PUT on the same path, and both send the DTO as a serialized
 * body.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.nec.HealthExamDataDTO;
import com.lanvonor.data.nec.HealthSimulationDTO;
import com.lanvonor.data.promotion.banner.PromotionBannersDTO;
import com.lanvonor.domain.common.model.TargetTagsDTO;
import com.lanvonor.domain.common.model.UserTagDTO;
import com.lanvonor.domain.common.model.featuredpage.FeaturedPageDTO;
import com.lanvonor.domain.common.model.featuredpage.PickUpFeaturedPagesDTO;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FincTryApiService {

    @GET("/fp/featured_pages/{key}")
    Single<FeaturedPageDTO> getFeaturedPage(@Path("key") String key);

    @GET("/fp/pickup_featured_pages")
    Single<PickUpFeaturedPagesDTO> getPickUpFeaturedPages();

    @GET("/pb/promotion_banners/by_screen")
    Maybe<PromotionBannersDTO> getPromotionBannersByScreen(@Query("screen") String screenParam);

    /**
     * Records a reaction to a banner: the banner id fills the key path segment and reaction_type
     * travels as a query parameter, not in a body.
     */
    @POST("/pb/promotion_banners/{key}/react")
    Completable postPromotionBannersByScreen(
            @Path("key") String promotionBannerId,
            @Query("reaction_type") String reaction_type
    );


    @GET("/mobile/v1/try/tags")
    Single<List<UserTagDTO>> getUserTagList();

    @GET("/mobile/v1/try/target_tags")
    Single<TargetTagsDTO> getTargetTags();

    @GET("/nec/health_exams/health_simulation")
    Single<HealthSimulationDTO> getHealthSimulation();

    /**
     * Wrapping in Response means a non-2xx reply still succeeds as a value, so callers must check
     * the status code; putHealthExamData behaves the same way.
     */
    @POST("/nec/health_exams")
    Single<Response<ResponseBody>> postHealthExamData(@Body HealthExamDataDTO healthExamData);

    @PUT("/nec/health_exams")
    Single<Response<ResponseBody>> putHealthExamData(@Body HealthExamDataDTO healthExamData);


}
