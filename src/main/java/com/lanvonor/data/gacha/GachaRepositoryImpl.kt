/*
 * Reports the begin, finish and cancel steps of a rewarded interstitial ad transaction to the
 * server through patchRewardedInterstitialAdTransaction. The three public methods differ only in
 * the status they pass to pathTransactionStatus, which wraps the Retrofit callback call in a flow
 * that emits one Result.
 */
package com.lanvonor.data.gacha

import com.lanvonor.data.service.FincMissionApiWithFlowService
import com.lanvonor.domain.gacha.GachaRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GachaRepositoryImpl(
    private val service: FincMissionApiWithFlowService
) : GachaRepository {

    /**
     * Each value string is the status that goes into the request body, so changing a value changes
     * what the server receives.
     */
    enum class TransactionStatus(val value: String) {
        BEGIN("begin"),
        FINISH("finish"),
        CANCEL("cancel")
    }

    override fun beginAd(transactionId: String): Flow<Result<Unit>> {
        return pathTransactionStatus(transactionId, TransactionStatus.BEGIN)
    }

    override fun finishAd(transactionId: String): Flow<Result<Unit>> {
        return pathTransactionStatus(transactionId, TransactionStatus.FINISH)
    }

    override fun cancelAd(transactionId: String): Flow<Result<Unit>> {
        return pathTransactionStatus(transactionId, TransactionStatus.CANCEL)
    }

    private fun pathTransactionStatus(
        transactionId: String,
        status: TransactionStatus,
    ): Flow<Result<Unit>> {
        // Each collection of the returned flow sends a new request. The block never closes the
        // channel after emitting, so the flow stays open until the collector cancels.
        return callbackFlow {
            val call = service.patchRewardedInterstitialAdTransaction(
                transactionId,
                RewardedInterstitialAdTransactionRequestDto(
                    status.value
                )
            )
            call.enqueue(object : Callback<Unit> {
                override fun onResponse(
                    call: Call<Unit>,
                    response: Response<Unit>
                ) {
                    if (response.isSuccessful) {
                        trySend(Result.success(Unit))
                    } else {
                        // Any response outside 2xx becomes a failure whose message holds only the
                        // status code, for example HTTP 404.
                        trySend(Result.failure(RuntimeException("HTTP ${response.code()}")))
                    }
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            // When the collector cancels, the in-flight call is cancelled too. Without awaitClose,
            // callbackFlow throws when the block returns.
            awaitClose { call.cancel() }
        }
    }
}
