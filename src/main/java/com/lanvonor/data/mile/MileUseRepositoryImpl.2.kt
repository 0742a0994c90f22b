package com.lanvonor.data.mile

import com.lanvonor.data.service.FincMissionApiWithFlowService
import com.lanvonor.domain.common.Cursor
import com.lanvonor.domain.mile.MileMonthlyHistory
import com.lanvonor.domain.mile.MileSummary
import com.lanvonor.domain.mile.MileUseRepository
import com.lanvonor.domain.product.ProductList
import com.lanvonor.domain.product.ProductSummary
import com.lanvonor.domain.rank.Rank
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MileUseRepositoryImpl(
    private val service: FincMissionApiWithFlowService,
) : MileUseRepository {

    override fun fetchMileSummary(): Flow<Result<MileSummary>> {
        return callbackFlow {
            // The Call is built inside the flow builder, so each collection sends a fresh request.
            // A Retrofit Call can be enqueued only once.
            val call = service.getMileSummary()
            call.enqueue(object : Callback<MileSummaryDto> {
                override fun onResponse(call: Call<MileSummaryDto>, response: Response<MileSummaryDto>) {
                    if (response.body()?.toDomain()?.also { trySend(Result.success(it)) } == null) {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<MileSummaryDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            // Only one Result is ever sent and the channel is never closed, so collection ends
            // only when the collector cancels. That cancellation also cancels a request still in
            // flight.
            awaitClose { call.cancel() }
        }
    }

    override fun fetchMileProducts(): Flow<Result<ProductSummary>> {
        return callbackFlow {
            val call = service.getMileProducts()
            call.enqueue(object : Callback<MileProductsDto> {
                override fun onResponse(call: Call<MileProductsDto>, response: Response<MileProductsDto>) {
                    Timber.tag("mile_top_bug").d("response: $response")
                    // As in fetchMileSummary, HTTP error responses have no body and end up in the
                    // "Parse error." branch rather than onFailure.
                    response.body()
                        ?.toDomain()
                        ?.also {
                            Timber.tag("mile_top_bug").d("domain: $it")
                            trySend(Result.success(it))
                        }
                        ?: run {
                            Timber.tag("mile_top_bug").e("domain: Parse error.")
                            trySend(Result.failure(RuntimeException("Parse error.")))
                        }
                }

                override fun onFailure(call: Call<MileProductsDto>, t: Throwable) {
                    Timber.tag("mile_top_bug").e(t, "onFailure()")
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }

    override fun fetchMileHistory(cursor: Cursor<String>): Flow<Result<MileMonthlyHistory>> {
        // The cursor value is read when this function is called, not when the flow is collected,
        // so a collector that starts later still uses this value.
        val cursorQuery = cursor.cursor
        return callbackFlow {
            val call = service.getMileHistories(cursorQuery)
            call.enqueue(object : Callback<MileHistoryDto> {
                override fun onResponse(call: Call<MileHistoryDto>, response: Response<MileHistoryDto>) {
                    // apply returns the mapped value, so the run branch runs only when the body or
                    // its mapping is null.
                    response.body()?.toDomain()?.apply {
                        trySend(Result.success(this))
                    } ?: run {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<MileHistoryDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }

    override fun fetchProductListByRank(cursor: Cursor<String>, rankCode: Rank.Code): Flow<Result<ProductList>> {
        val cursorQuery = cursor.cursor
        return callbackFlow {
            val call = service.getProductsByRankCode(rankCode.string, cursorQuery)
            call.enqueue(object : Callback<ProductListDto> {
                override fun onResponse(call: Call<ProductListDto>, response: Response<ProductListDto>) {
                    response.body()?.toDomain()?.apply {
                        trySend(Result.success(this))
                    } ?: run {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<ProductListDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }

    override fun fetchProductListPickup(cursor: Cursor<String>): Flow<Result<ProductList>> {
        val cursorQuery = cursor.cursor
        return callbackFlow {
            val call = service.getProductsPickup(cursorQuery)
            call.enqueue(object : Callback<ProductListDto> {
                override fun onResponse(call: Call<ProductListDto>, response: Response<ProductListDto>) {
                    response.body()?.toDomain()?.apply {
                        trySend(Result.success(this))
                    } ?: run {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<ProductListDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }
}
