package com.lanvonor.data.pickupactivities

import android.net.Uri
import com.lanvonor.data.pickupactivities.dto.PickUpActivitiesDto
import com.lanvonor.data.service.FincChallengeApiService
import com.lanvonor.domain.healthactivity.HealthActivity
import com.lanvonor.domain.mile.MileageActivity
import com.lanvonor.domain.pickupactivities.PickUpActivities
import com.lanvonor.domain.pickupactivities.PickUpActivitiesRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickUpActivitiesRepositoryImpl(
    private val tryApiService: FincChallengeApiService
) : PickUpActivitiesRepository {

    /**
     * Each collection builds and enqueues a new call, so collecting twice sends two requests.
     * Nothing here closes the channel, so the flow stays open after its single Result until the
     * collector cancels.
     */
    override fun fetchPickUpActivities(): Flow<Result<PickUpActivities>> = callbackFlow {
        val call = tryApiService.getPickUpActivities()
        call.enqueue(object : Callback<PickUpActivitiesDto> {
            override fun onResponse(
                call: Call<PickUpActivitiesDto>,
                response: Response<PickUpActivitiesDto>
            ) {
                // Retrofit gives a null body for non-2xx responses as well, so an HTTP error
                // status also becomes the "Parse error." failure.
                val body = response.body()

                if (body == null) {
                    trySend(Result.failure(RuntimeException("Parse error.")))
                    return
                }

                // trySend does not suspend and its outcome is ignored, so a Result sent after the
                // collector has gone is dropped.
                trySend(runCatching { body.toDomain() })
            }

            // The Throwable is passed on unchanged. A cancellation reported here after awaitClose
            // has run is lost, because the channel is already closed.
            override fun onFailure(call: Call<PickUpActivitiesDto>, t: Throwable) {
                trySend(Result.failure(t))
            }
        })

        // Suspends until the collector cancels or the channel closes, then cancels the in-flight
        // call so the request does not outlive the flow.
        awaitClose { call.cancel() }
    }
}

/**
 * Maps DTOs one to one, keeping list order. An achievementState other than "not_yet" or "done"
 * throws IllegalArgumentException with the raw value; onResponse passes it on as a failed
 * Result.
 */
private fun PickUpActivitiesDto.toDomain(): PickUpActivities {
    // Nested fields such as iconImage.original.url and action are read directly, while each detail
    // object is optional and yields a null extra when absent.
    return PickUpActivities(
        healthActivities = healthActivities.map { healthActivityDto ->
            HealthActivity(
                code = healthActivityDto.code,
                title = healthActivityDto.title,
                imageUrl = HealthActivity.Image(
                    originalUrl = healthActivityDto.iconImage.original.url
                ),
                action = HealthActivity.Action(
                    title = healthActivityDto.action.title,
                    type = healthActivityDto.action.type,
                    actionExtrasInfo = HealthActivity.Action.ActionExtrasInfo(
                        url = healthActivityDto.action.openFincWebWithoutAuthDetail?.url?.let {
                            // Uri.parse does not validate its input, so a malformed URL string
                            // still yields a Uri and does not fail the mapping.
                            Uri.parse(
                                it
                            )
                        },
                        permalinkHash = healthActivityDto.action.openTryDetail?.permalinkHash
                    )
                ),
                achievementState = when (healthActivityDto.achievementState) {
                    "not_yet" -> HealthActivity.AchievementState.NOT_YET
                    "done" -> HealthActivity.AchievementState.DONE
                    else -> throw IllegalArgumentException(healthActivityDto.achievementState)
                }
            )
        },
        mileageActivities = mileageActivities.map { mileageActivityDto ->
            MileageActivity(
                code = mileageActivityDto.code,
                title = mileageActivityDto.title,
                description = mileageActivityDto.description,
                image = MileageActivity.Image(
                    url = mileageActivityDto.iconImage.original.url
                ),
                action = MileageActivity.Action(
                    actionTitle = mileageActivityDto.action.title,
                    type = mileageActivityDto.action.type,
                    extrasInfo = MileageActivity.Action.ActionExtrasInfo(
                        postHomeDetailPkHash = mileageActivityDto.action.openTryDetail?.permalinkHash,
                        attendProgramUniqueKey = mileageActivityDto.action.attendProgramDetail?.uniqueKey,
                        externalBrowseUrl = mileageActivityDto.action.openExternalBrowserWithoutAuthDetail?.url?.let {
                            // Each of the three mileage URL details is parsed on its own, so any
                            // combination of them can be set at once; type is copied as is and
                            // does not choose among them.
                            Uri.parse(
                                it
                            )
                        },
                        anonymousWebUrl = mileageActivityDto.action.openFincWebWithoutAuthDetail?.url?.let {
                            Uri.parse(
                                it
                            )
                        },
                        fincWebUrl = mileageActivityDto.action.showFincWebviewWithAuthDetail?.url?.let {
                            Uri.parse(
                                it
                            )
                        }
                    )
                ),
                achievementState = when (mileageActivityDto.achievementState) {
                    "not_yet" -> MileageActivity.AchievementState.NOT_YET
                    "done" -> MileageActivity.AchievementState.DONE
                    else -> throw IllegalArgumentException(mileageActivityDto.achievementState)
                },
                rewardMileAmount = mileageActivityDto.rewardMileAmount
            )
        }
    )
}
