package com.lanvonor.data.mile

import android.net.Uri
import com.lanvonor.data.service.FincMissionApiWithFlowService
import com.lanvonor.domain.mile.MileageActivity
import com.lanvonor.domain.milageactivity.MileageActivities
import com.lanvonor.domain.milageactivity.MileageActivityRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Response

/**
 * [MileageActivityRepository]の実装
 */
class MileageActivityRepositoryImpl(
    private val service: FincMissionApiWithFlowService,
) : MileageActivityRepository {

    /**
     * Network errors arrive as Result.failure instead of being thrown, so collectors handle every
     * outcome through the emitted value.
     */
    override fun fetchMileageActivities(): Flow<Result<MileageActivities>> = callbackFlow {
        service.getMileageActivities().apply {
            enqueue(object : retrofit2.Callback<MileageActivitiesDto> {
                override fun onResponse(call: Call<MileageActivitiesDto>, response: Response<MileageActivitiesDto>) {
                    // Retrofit leaves body() null for non-2xx responses and for empty bodies, so
                    // both cases emit this failure and skip the mapping.
                    val received = response.body() ?: run {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                        return
                    }
                    // runCatching turns mapping exceptions, such as an unknown achievementState,
                    // into a failed Result rather than crashing the callback thread.
                    trySendBlocking(runCatching { received.toDomain() })
                }

                override fun onFailure(call: Call<MileageActivitiesDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })

            // Keeps the flow open after the emission; when collection ends, the pending call is
            // cancelled.
            awaitClose { cancel() }
        }
    }

    /**
     * Wraps the code in the request DTO and emits success only for a 2xx status, since the Unit
     * body carries no data to check.
     */
    override fun postSelfReport(code: String): Flow<Result<Unit>> = callbackFlow {
        service.postSelfReport(MileageActivitySelfReportRequestDto(code)).apply {
            enqueue(object : retrofit2.Callback<Unit> {
                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    // A non-2xx status code is reported as a failure; otherwise the report succeeded.
                    if (!response.isSuccessful) {
                        // For example, a 404 response emits a failure with the message "HTTP 404".
                        trySend(Result.failure(RuntimeException("HTTP ${response.code()}")))
                        return
                    }
                    trySendBlocking(Result.success(Unit))
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })

            awaitClose { cancel() }
        }
    }
}

private fun MileageActivitiesDto.toDomain(): MileageActivities = MileageActivities(
    missions = mileageActivities.toDomain()
)

private fun MileageActivitiesDto.MileageActivityDto.toDomain(): MileageActivities.MileageActivity =
    MileageActivities.MileageActivity(this.categories.map(MileageActivitiesDto.MileageActivityDto.MileageActivityCategoryDto::toDomain))

private fun MileageActivitiesDto.MileageActivityDto.MileageActivityCategoryDto.toDomain(): MileageActivities.MileageActivity.MileageActivityCategory =
    MileageActivities.MileageActivity.MileageActivityCategory(
        name = name,
        activities = activities.map {
            // Optional action details become null extras, and each URL is parsed to a Uri only
            // when present. achievementState accepts only "not_yet" or "done". Any other value
            // throws and fails the whole fetch.
            MileageActivity(
                code = it.code,
                title = it.title,
                description = it.description,
                image = MileageActivity.Image(url = it.iconImage.original.url),
                action = MileageActivity.Action(
                    actionTitle = it.action.title,
                    type = it.action.type,
                    extrasInfo = MileageActivity.Action.ActionExtrasInfo(
                        postHomeDetailPkHash = it.action.openTryDetail?.permalinkHash,
                        attendProgramUniqueKey = it.action.attendProgramDetail?.uniqueKey,
                        externalBrowseUrl = it.action.openExternalBrowserWithoutAuthDetail?.url?.let { Uri.parse(it) },
                        anonymousWebUrl = it.action.openFincWebWithoutAuthDetail?.url?.let { Uri.parse(it) },
                        fincWebUrl = it.action.showFincWebviewWithAuthDetail?.url?.let { Uri.parse(it) }
                    )
                ),
                achievementState = when (it.achievementState) {
                    "not_yet" -> MileageActivity.AchievementState.NOT_YET
                    "done" -> MileageActivity.AchievementState.DONE
                    else -> throw IllegalArgumentException(it.achievementState)
                },
                rewardMileAmount = it.rewardMileAmount
            )
        }
    )
