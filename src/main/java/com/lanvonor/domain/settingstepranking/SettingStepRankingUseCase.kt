/*
 * Exposes fetching and updating of step rankings as two observable states. Callers invoke the
 * suspend trigger methods, which emit into shared flows. The matching state flow collects that
 * flow and turns each trigger into InProgress followed by the repository's result wrapped in a
 * Resource. Both states start as Initialized and run their upstream only while subscribed, so
 * triggers emitted with no active collector are dropped.
 */
package com.lanvonor.domain.settingstepranking

import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class SettingStepRankingUseCase(
    private val repository: SettingStepRankingRepository
) {
    sealed interface Resource<out T> {
        object Initialized : Resource<Nothing>
        data class Success<T : Any>(val data: T) : Resource<T>
        data class Error(val throwable: Throwable) : Resource<Nothing>
        object InProgress : Resource<Nothing>
        data class NetWorkError(val throwable: Throwable) : Resource<Nothing>
    }

    /**
     * Both state flows share this scope, so their upstream collection runs on the Default
     * dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * With no replay, a trigger reaches only collectors that are active at the moment of emission.
     */
    private val fetchStepRankingTrigger = MutableSharedFlow<Unit>()
    private val updateStepRankingTrigger = MutableSharedFlow<UpdateStepRankingRequest>()

    // Each trigger reports InProgress, then the latest fetch result; unknown host failures are reported as NetWorkError
    val fetchStepRanking = channelFlow {
        fetchStepRankingTrigger
            .onEach { send(Resource.InProgress) }
            .transformLatest {
                // getOrThrow rethrows a failed Result, so catch reports it. This ends only the
                // inner flow, and later triggers are still collected.
                emitAll(
                    repository
                        .fetchStepRanking()
                        .map { Resource.Success(it.getOrThrow()) }
                        .catch {
                            if (it is UnknownHostException) {
                                send(Resource.NetWorkError(it))
                            } else {
                                send(Resource.Error(it))
                            }
                        }
                )
            }
            .collect(::send)
    }.stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        Resource.Initialized
    )

    // Each trigger reports InProgress, then the latest update result
    val updateStepRanking = channelFlow {
        updateStepRankingTrigger
            .onEach { send(Resource.InProgress) }
            .transformLatest {
                // Unlike fetch, every failure here, network or not, is reported as Error.
                emitAll(
                    repository
                        .updateStepRankings(it)
                        .map { Resource.Success(it.getOrThrow()) }
                        .catch {
                            send(Resource.Error(it))
                        }
                )
            }
            .collect(::send)
    }.stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        Resource.Initialized
    )

    suspend fun fetchStepRanking() {
        fetchStepRankingTrigger.emit(Unit)
    }

    suspend fun updateStepRanking(request: UpdateStepRankingRequest) {
        // Forwards a new request built from socialGroups alone, not the caller's instance.
        updateStepRankingTrigger.emit(
            UpdateStepRankingRequest(
                socialGroups = request.socialGroups
            )
        )
    }
}
