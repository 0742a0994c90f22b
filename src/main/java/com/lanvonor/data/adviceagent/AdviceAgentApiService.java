package com.lanvonor.data.adviceagent;

import io.reactivex.Single;

import jp.co.lanvonor.proto.AdviceProto;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AdviceAgentApiService {

    /**
     * The advice of the given kind (for example "meal") for one record id.
     */
    @GET("advices/{type}/{id}")
    Single<AdviceProto.AdviceResponse> advice(@Path("type") String type, @Path("id") long id);
}
