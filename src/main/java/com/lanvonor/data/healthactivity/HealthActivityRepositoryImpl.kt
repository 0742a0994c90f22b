/*
 * Turns two Retrofit calls into cold Kotlin Flows of Result. Fetching health activities maps the
 * response DTO to the domain model. Sending a self report only reports whether the server answered
 * with a success status. Each collection enqueues its own call and pushes the outcome from the
 * callback with trySend. When the collector stops, the call is cancelled.
 */
package com.lanvonor.data.healthactivity

import android.net.Uri
import com.lanvonor.data.healthactivity.dto.HealthActivitiesDto
import com.lanvonor.data.healthactivity.dto.HealthActivityDto
import com.lanvonor.data.service.FincHealthActivityApiService
import com.lanvonor.domain.healthactivity.HealthActivities
import com.lanvonor.domain.healthactivity.HealthActivity
import com.lanvonor.domain.healthactivity.HealthActivityRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each fetch sends one request per collection and emits one Result: an HTTP error or an empty
 * body gives a failure, as in the other callbackFlow repositories.
 */
class HealthActivityRepositoryImpl(
    private val service: FincHealthActivityApiService
) : HealthActivityRepository {

    override fun fetchHealthActivities(): Flow<Result<HealthActivities>> = callbackFlow {
        val call = service.getHealthActivity()
        call.enqueue(object : Callback<HealthActivitiesDto> {
            override fun onResponse(call: Call<HealthActivitiesDto>, response: Response<HealthActivitiesDto>) {
                val body = response.body()
                if (body == null) {
                    trySend(Result.failure(RuntimeException("Parse error.")))
                    return
                }
                // runCatching turns an IllegalArgumentException from an unknown achievement state
                // into a failed Result, so one bad entry fails the whole list instead of throwing
                // on the callback thread.
                trySend(runCatching { body.toDomain() })
            }

            override fun onFailure(call: Call<HealthActivitiesDto>, t: Throwable) {
                trySend(Result.failure(t))
            }
        })
        // The flow does not close after its single emission: awaitClose keeps it open until the
        // collector cancels, and cancelling then stops the request if it is still in flight.
        awaitClose { call.cancel() }
    }

    override fun fetchHealthActivitiesSelfReport(startDateString: String): Flow<Result<Unit>> = callbackFlow {
        val call = service.postHealthActivitiesSelfReport(startDateString)
        call.enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                // isSuccessful covers codes 200 to 299 and the body is never read, so any such
                // response gives success.
                if (response.isSuccessful) {
                    trySend(Result.success(Unit))
                } else {
                    // For example, a 404 response gives a failure whose message is HTTP 404.
                    trySend(Result.failure(RuntimeException("HTTP ${response.code()}")))
                }
            }

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                trySend(Result.failure(t))
            }
        })
        awaitClose { call.cancel() }
    }
}

/**
 * Maps every DTO entry in order, and the first entry that throws stops the mapping and passes the
 * exception to the caller.
 */
internal fun HealthActivitiesDto.toDomain(): HealthActivities =
    HealthActivities(healthActivities.map { it.toDomain() })

/**
 * An achievement state other than "not_yet" or "done" throws IllegalArgumentException.
 */
private fun HealthActivityDto.toDomain(): HealthActivity =
    HealthActivity(
        code = code,
        title = title,
        imageUrl = HealthActivity.Image(originalUrl = iconImage.original.url),
        action = HealthActivity.Action(
            title = action.title,
            type = action.type,
            actionExtrasInfo = HealthActivity.Action.ActionExtrasInfo(
                url = action.openFincWebWithoutAuthDetail?.url?.let { Uri.parse(it) },
                permalinkHash = action.openTryDetail?.permalinkHash
            )
        ),
        achievementState = when (achievementState) {
            "not_yet" -> HealthActivity.AchievementState.NOT_YET
            "done" -> HealthActivity.AchievementState.DONE
            else -> throw IllegalArgumentException(achievementState)
        }
    )
