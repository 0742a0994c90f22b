/*
 * Exposes three state streams (mile summary, mileage activities and self-report posting), each
 * driven by a private trigger that the suspend methods at the end emit into. On collection a
 * stream sends Initialized, then for each trigger sends InProgress, runs the repository call and
 * sends Success or an Error. Errors are caught inside each call, so the stream keeps listening for
 * later triggers.
 */
package com.lanvonor.domain.milageactivity

import com.lanvonor.domain.mile.MileSummary
import com.lanvonor.domain.mile.MileUseRepository
import java.net.UnknownHostException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * マイル利用・稼ぐ系アクティビティに関するユースケース
 */
class MileageActivityUseCase(
    private val mileageActivityRepository: MileageActivityRepository,
    private val mileUseRepository: MileUseRepository
) {
    /**
     * Stream states; Success requires non-null data, and the error classes wrap the caught
     * throwable.
     */
    sealed interface Resource<out T> {
        object Initialized : Resource<Nothing>
        object InProgress : Resource<Nothing>
        data class Success<T : Any>(val data: T) : Resource<T>
        sealed class Error : Resource<Nothing> {
            data class NetworkError(val throwable: Throwable) : Error()
            data class UnknownError(val throwable: Throwable) : Error()
        }
    }

    /**
     * Has no replay or buffer, so triggers emitted while mileSummary has no collector are lost.
     */
    private val fetchMileSummaryTrigger = MutableSharedFlow<Unit>()

    @OptIn(ExperimentalCoroutinesApi::class)
    val mileSummary: Flow<Resource<MileSummary>> =
        channelFlow {
            // Each new collector gets its own Initialized before any trigger.
            send(Resource.Initialized)
            fetchMileSummaryTrigger.onEach { send(Resource.InProgress) }
                .flatMapLatest {
                    // getOrThrow turns a failed Result into an exception for catch below; an
                    // UnknownHostException becomes NetworkError and anything else UnknownError.
                    mileUseRepository.fetchMileSummary()
                        .map { Resource.Success(it.getOrThrow()) }
                        .catch { e ->
                            when (e) {
                                is UnknownHostException -> send(Resource.Error.NetworkError(e))
                                else -> send(Resource.Error.UnknownError(e))
                            }
                        }
                }
                .collect { send(it) }
        }

    private val fetchActivitiesTrigger = MutableSharedFlow<Unit>()

    @OptIn(ExperimentalCoroutinesApi::class)
    val activities: Flow<Resource<MileageActivities>> =
        channelFlow {
            send(Resource.Initialized)
            fetchActivitiesTrigger.onEach { send(Resource.InProgress) }
                .flatMapLatest {
                    mileageActivityRepository.fetchMileageActivities()
                        .map { Resource.Success(it.getOrThrow()) }
                        .catch { e ->
                            when (e) {
                                is UnknownHostException -> send(Resource.Error.NetworkError(e))
                                else -> send(Resource.Error.UnknownError(e))
                            }
                        }
                }
                .collect { send(it) }
        }

    private val postMileageActivitiesSelfReportTrigger = MutableSharedFlow<String>()

    @OptIn(ExperimentalCoroutinesApi::class)
    val mileageActivitiesSelfReport: Flow<Resource<Unit>> =
        channelFlow {
            send(Resource.Initialized)
            // The emitted activity id goes to postSelfReport; unlike the other streams, every
            // failure here becomes UnknownError.
            postMileageActivitiesSelfReportTrigger.onEach { send(Resource.InProgress) }
                .flatMapLatest {
                    mileageActivityRepository.postSelfReport(it)
                        .map {
                            it.getOrThrow()
                            Resource.Success(Unit)
                        }
                        .catch { e -> send(Resource.Error.UnknownError(e)) }
                }
                .collect { send(it) }
        }

    /**
     * These suspend until the trigger's subscribers receive the value; call them only after the
     * matching stream is being collected.
     */
    suspend fun fetchMileSummary() = fetchMileSummaryTrigger.emit(Unit)
    suspend fun fetchActivities() = fetchActivitiesTrigger.emit(Unit)
    suspend fun postMileageActivitiesSelfReport(activityId: String) =
        postMileageActivitiesSelfReportTrigger.emit(activityId)
}
