/*
 * Wraps the weight API service so the body composition repository can fetch the raw board response
 * as a stream that emits one value.
 */
package com.lanvonor.data.weight

import io.reactivex.Single

import jp.co.lanvonor.proto.record.weight.BodyCompositionProto

class BodyCompositionRemoteDataStore(
    private val bodyCompositionApiService: WeightApiService
) {
    fun fetch(): Single<BodyCompositionProto.BodyCompositionBoardResponse> {
        return bodyCompositionApiService.fetchBodyComposition()
    }
}
