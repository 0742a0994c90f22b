/*
 * Retrofit endpoints for an AI chat flow that fetch a named block or post answers, each yielding a
 * FincAiChatBlockV1 through a Maybe.
 */
package com.lanvonor.data.service;

import com.lanvonor.domain.common.model.FincAiChatBlockV1;

import io.reactivex.Maybe;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FincAiChatApiService {
    @GET("/v1/blocks/{block_name}")
    Maybe<FincAiChatBlockV1> fetchAiChatBlock(@Path("block_name") String blockName);

    @POST("/v1/answers")
    Maybe<FincAiChatBlockV1> postAiChatAnswer(@Body HashMap<String, Object> params);
}
