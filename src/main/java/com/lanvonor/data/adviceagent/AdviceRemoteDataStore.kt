/*
 * Passes meal advice requests, by type and id, straight to the API service.
 */
package com.lanvonor.data.adviceagent

import io.reactivex.Single
import jp.co.lanvonor.proto.AdviceProto

class AdviceRemoteDataStore(private val adviceAgentApiService: AdviceAgentApiService) {

  fun fetchMealAdvice(type: String, id: Long): Single<AdviceProto.AdviceResponse> {
    return adviceAgentApiService.advice(type, id)
  }
}
