/*
 * Fetches meal history groups from the API one cursor page at a time and exposes that single
 * Retrofit call as a cold Flow of Result. Every collection enqueues a new call, passing the cursor
 * date as an ISO yyyy-MM-dd string or null when the cursor holds no date. Success, HTTP errors and
 * transport errors are all emitted as Result values and never thrown to the collector.
 */
package com.lanvonor.data.lifelog.history

import com.lanvonor.data.service.FincTryApiWithFlowService
import com.lanvonor.domain.common.Cursor
import com.lanvonor.domain.lifelog.LifelogHistoryRepository
import co.jp.lanvonor.domain.lifelog.history.MealHistoryGroup

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

internal class LifelogHistoryRepositoryImpl(private val tryApiService: FincTryApiWithFlowService) :
    LifelogHistoryRepository {
    override fun fetch(cursor: Cursor<LocalDate>): Flow<Result<List<MealHistoryGroup>>> {
        Timber.tag("meal_history").d("fetch() cursor: $cursor")
        return callbackFlow {
            val mealHistories =
                tryApiService.getMealHistories(cursor.getCursor()?.formatLocalDateForCursor())
            mealHistories.enqueue(object : Callback<List<MealHistoryGroupDTO>> {
                override fun onResponse(
                    call: Call<List<MealHistoryGroupDTO>>,
                    response: Response<List<MealHistoryGroupDTO>>
                ) {
                    // Retrofit leaves the body null on non-2xx responses, so those arrive as a
                    // failure; a 2xx response without a body is an empty success.
                    response.body()?.let {
                        // trySend does not suspend; if the collector has already cancelled, the
                        // send fails and the result is dropped without an error.
                        trySend(Result.success(it.map { mealHistoryGroupDTO -> mealHistoryGroupDTO.toDomain() }))
                    } ?: let {
                        trySend(if (response.isSuccessful) Result.success(listOf()) else Result.failure(HttpException(response)))
                    }

                }

                // Transport errors, such as IO, reach this path and become Result.failure.
                override fun onFailure(call: Call<List<MealHistoryGroupDTO>>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            // The flow is not closed after it emits, so it stays open until the collector cancels,
            // and that cancellation also cancels the HTTP call if it is still pending.
            awaitClose {
                mealHistories.cancel()
            }
        }
    }

    private fun LocalDate.formatLocalDateForCursor() =
        this.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
