/*
 * Retrofit endpoints for loading and answering AI chat blocks; both return the resulting list of
 * blocks as an Observable.
 */
package com.lanvonor.data.service;

import androidx.annotation.NonNull;

import com.lanvonor.domain.common.model.AiChatAnswersModel;
import com.lanvonor.domain.common.model.FincAiChatBlock;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FincWellnessAiApiService {

    @GET("/v4/ai_chats/show")
    Observable<List<FincAiChatBlock>> getAiChatsV4(
            @Query("block_id") int blockId,
            @Query("force") boolean force
    );

    /**
     * The answer model is the request body and the access token is sent as a query parameter, so
     * it appears in the request URL.
     */
    @POST("/v4/ai_chats/answer")
    Observable<List<FincAiChatBlock>> postAnswerChatV4(
            @Body AiChatAnswersModel aiChatAnswersModel,
            @Query("access_token") @NonNull String accessToken
    );
}
