/*
 * Declares two GET endpoints of the weight record API, each returning a Single that emits one
 * decoded protobuf response or an error.
 */
package com.lanvonor.data.weight;

import io.reactivex.Single;

import jp.co.lanvonor.proto.record.weight.BannerProto;
import jp.co.lanvonor.proto.record.weight.BodyCompositionProto;

import retrofit2.http.GET;

public interface WeightApiService {

    @GET("banner")
    Single<BannerProto.BannerResponse> fetchBanner();

    @GET("body_composition_board")
    Single<BodyCompositionProto.BodyCompositionBoardResponse> fetchBodyComposition();
}
