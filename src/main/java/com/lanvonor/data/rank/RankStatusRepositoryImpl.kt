/*
 * Each fetch wraps a Retrofit call in a callbackFlow that enqueues the request when collected. The
 * callback emits a single Result holding either the mapped domain model or the error. When the
 * collector stops, the flow cancels the call. The extension functions at the end convert the DTOs
 * into domain models.
 */
package com.lanvonor.data.rank

import com.lanvonor.data.rank.dto.RankDto
import com.lanvonor.data.rank.dto.RankStatusDto
import com.lanvonor.data.service.FincRankStatusApiService
import com.lanvonor.domain.rank.Rank
import com.lanvonor.domain.rank.RankStatus
import com.lanvonor.domain.rank.RankStatusRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RankStatusRepositoryImpl(private val apiService: FincRankStatusApiService) : RankStatusRepository {

    override fun fetchRanksMe(): Flow<Result<Rank>> = callbackFlow {
        // A new Call is created for each collection, because the callbackFlow block runs once per
        // collector.
        val call = apiService.fetchRanksMe()
        call.enqueue(object : Callback<RankDto> {
            override fun onResponse(call: Call<RankDto>, response: Response<RankDto>) {
                // Retrofit returns a null body for unsuccessful HTTP responses, so those are
                // reported here as a "Parse error." failure.
                val apiBody: RankDto? = response.body()
                val rank = apiBody?.toDomain()
                rank?.let {
                    trySendBlocking(Result.success(it))
                } ?: trySend(Result.failure(RuntimeException("Parse error.")))
            }

            override fun onFailure(call: Call<RankDto>, t: Throwable) {
                // Network or conversion errors are emitted as Result.failure values rather than
                // thrown, so collectors handle errors as data.
                trySend(Result.failure(t))
            }
        })
        // The producer suspends here until the collector cancels. Cancelling then stops any
        // request still in flight.
        awaitClose {
            call.cancel()
        }
    }

    /**
     * Follows the same enqueue, emit and cancel pattern as fetchRanksMe, but for the rank status
     * endpoint.
     */
    override fun fetchRanksMeWithHealthActivity(): Flow<Result<RankStatus>> = callbackFlow {
        val call = apiService.fetchRanksMeWithHealthActivity()
        call.enqueue(object : Callback<RankStatusDto> {
            override fun onResponse(call: Call<RankStatusDto>, response: Response<RankStatusDto>) {
                val apiBody: RankStatusDto? = response.body()
                val rankStatus = apiBody?.toDomain()
                rankStatus?.let {
                    trySendBlocking(Result.success(it))
                } ?: trySend(Result.failure(RuntimeException("Parse error.")))
            }

            override fun onFailure(call: Call<RankStatusDto>, t: Throwable) {
                trySend(Result.failure(t))
            }
        })
        awaitClose {
            call.cancel()
        }
    }
}

/**
 * Only the original icon image variant is carried into Rank.Image.
 */
fun RankDto.toDomain(): Rank {
    return Rank(
        Rank.Code(this.code),
        this.displayName,
        Rank.Image(
            this.iconImage.original.url,
            this.iconImage.original.width,
            this.iconImage.original.height
        ),
        this.colorCode,
        this.isHighestRank
    )
}

/**
 * A null nextRank stays null, and the health action counts are copied unchanged.
 */
fun RankStatusDto.toDomain(): RankStatus {
    return RankStatus(
        currentRank.toDomain(),
        nextRank?.toDomain(),
        currentHealthActionsCount,
        nextRankRequiredHealthActionsCount,
        currentRankKeepHealthActionsCount,
        RankStatus.InfoDetail(infoDetail.title, infoDetail.description)
    )
}
