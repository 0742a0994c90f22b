package com.lanvonor.data.settingstepranking

import com.lanvonor.data.service.FincSettingStepRankingService
import com.lanvonor.data.settingstepranking.dto.StepRankingDto
import com.lanvonor.domain.settingstepranking.SettingStepRankingRepository
import com.lanvonor.domain.settingstepranking.StepRanking
import com.lanvonor.domain.settingstepranking.StepRankingContentsAvailability
import com.lanvonor.domain.settingstepranking.UpdateStepRankingRequest
import io.reactivex.Single
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingStepRankingRepositoryImpl(val apiService: FincSettingStepRankingService) :
    SettingStepRankingRepository {


    /**
     * The Flow is cold, so each collection creates and enqueues a new Call. The channel is not
     * closed after the result is sent, so the flow stays open until the collector cancels.
     */
    override fun fetchStepRanking(): Flow<Result<StepRanking>> = callbackFlow {
        val call = apiService.fetchStepRanking()
        call.enqueue(object : Callback<StepRankingDto> {
            override fun onResponse(
                call: Call<StepRankingDto>, response: Response<StepRankingDto>
            ) {
                // Retrofit's body() is null for a non-2xx response or an empty body. That case
                // falls through to the parse-error failure below.
                val dto = response.body()
                dto?.let {
                    val entity = SettingStepRankingRepositoryImplKt.toDomain(it)

                    entity?.let {
                        trySendBlocking(Result.success(it))
                        return
                    }
                }

                trySend(Result.failure(RuntimeException("Parse error.")))
            }

            override fun onFailure(call: Call<StepRankingDto>, t: Throwable) {
                // Transport failures such as no connection or a cancelled call arrive here and are
                // passed on unchanged inside the Result.
                trySend(Result.failure(t))
            }
        })

        // Cancel the pending request when the flow collector goes away
        awaitClose {
            call.cancel()
        }
    }


    override fun updateStepRankings(stepRanking: UpdateStepRankingRequest): Flow<Result<StepRanking>> =
        callbackFlow {
            // The domain request is converted to the service's request shape inside the flow, so a
            // conversion exception is raised on collection, not when this method is called.
            val data = SettingStepRankingRepositoryImplKt.toRequestData(stepRanking)
            val call = apiService.updateStepRankings(data)

            call.enqueue(object : Callback<StepRankingDto> {
                override fun onResponse(
                    call: Call<StepRankingDto>,
                    response: Response<StepRankingDto>
                ) {
                    // This is handled the same way as fetchStepRanking: a null body or a null
                    // mapping yields the Parse error failure.
                    val dto = response.body()
                    dto?.let {
                        val entity = SettingStepRankingRepositoryImplKt.toDomain(it)

                        entity?.let {
                            trySendBlocking(Result.success(it))
                            return
                        }
                    }

                    trySend(Result.failure(RuntimeException("Parse error.")))
                }

                override fun onFailure(call: Call<StepRankingDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }

            })

            awaitClose {
                call.cancel()
            }

        }


    override fun fetchStepRankingContentsAvailability(): Single<StepRankingContentsAvailability> =
        apiService.fetchStepRankingContentsAvailability()
            .map { SettingStepRankingRepositoryImplKt.toDomain(it) }
            .onErrorResumeNext { e -> Single.error(e) }
}
