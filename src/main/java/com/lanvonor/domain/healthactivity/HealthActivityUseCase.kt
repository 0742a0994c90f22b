/*
 * Turns fetch requests into streams of loading, success and error states for health activities and
 * their self report. Each fetch method pushes a signal into a trigger flow. While collected, the
 * matching public flow sends InProgress, runs the repository call and maps its results to Success
 * or Error. The triggers keep no replay or buffer, so a fetch requested while nothing collects is
 * lost. A newer trigger cancels the repository call still running for the older one.
 */
package com.lanvonor.domain.healthactivity

import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import java.net.UnknownHostException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class HealthActivityUseCase(private val repository: HealthActivityRepository) {

    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the signal,
     * and returns at once when there are none.
     */
    private val fetchHealthActivitiesTrigger = MutableSharedFlow<Unit>()
    private val fetchHealthActivitiesSelfReportTrigger = MutableSharedFlow<String>()

    @ExperimentalCoroutinesApi
    val healthActivities: Flow<Resource<HealthActivities>> =
        channelFlow {
            // Each new collector gets Initialized first, before any trigger arrives.
            send(Resource.Initialized)
            fetchHealthActivitiesTrigger
                .onEach { send(Resource.InProgress) }
                .transformLatest {
                    emitAll(
                        repository.fetchHealthActivities()
                            .map {
                                // getOrThrow rethrows a failed result, so the catch below turns it
                                // into Error.
                                Resource.Success(
                                    it.getOrThrow()
                                )
                            }
                            .catch { e ->
                                if (e is UnknownHostException) {
                                    // Errors go straight to the channel, and the catch ends only
                                    // this fetch, so later triggers still start new fetches.
                                    send(Resource.Error(FincError.NetworkError(e)))
                                } else {
                                    send(Resource.Error(FincError.UnknownError(e)))
                                }
                            })
                }
                .collect { send(it) }
        }

    @ExperimentalCoroutinesApi
    val healthActivitiesSelfReport: Flow<Resource<Unit>> =
        channelFlow {
            // No Initialized is sent here, so collectors see nothing until the first trigger.
            fetchHealthActivitiesSelfReportTrigger
                .onEach { send(Resource.InProgress) }
                .transformLatest {
                    emitAll(
                        repository.fetchHealthActivitiesSelfReport(it)
                            .map {
                                // Only a failure matters here, and the success value is discarded.
                                it.getOrThrow()
                                Resource.Success(Unit)
                            }
                            .catch { e -> send(Resource.Error(FincError.UnknownError(e))) })
                }
                .collect { send(it) }
        }

    suspend fun fetchHealthActivities() {
        fetchHealthActivitiesTrigger.emit(Unit)
    }

    suspend fun fetchHealthActivitiesSelfReport(progId: String) {
        fetchHealthActivitiesSelfReportTrigger.emit(progId)
    }
}
