/*
 * Turns fetch requests into a stream of loading states for a rank status. Each collector of
 * rankStatus first gets Initialized, then, for each trigger, InProgress followed by Success or an
 * Error from the repository.
 */
package com.lanvonor.domain.rank

import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class RankStatusUseCase(
    private val repository: RankStatusRepository,
) {

    sealed interface Resource {

        object Initialized : Resource

        object InProgress : Resource

        sealed class Error : Resource {

            data class UnknownError(
                val throwable: Throwable,
            ) : Error()

            data class NetworkError(
                val throwable: Throwable,
            ) : Error()
        }

        data class Success(
            val data: RankStatus,
        ) : Resource
    }

    /**
     * Has no replay, so a trigger emitted while nothing collects rankStatus is dropped, and each
     * collector runs its own fetch per trigger.
     */
    private val fetchRankStatusTrigger = MutableSharedFlow<Unit>()

    val rankStatus: Flow<Resource> = channelFlow {
        send(Resource.Initialized)
        fetchRankStatusTrigger
            .onEach { send(Resource.InProgress) }
            .transformLatest {
                emitAll(
                    repository.fetchRanksMeWithHealthActivity()
                        .map { Resource.Success(it.getOrThrow()) }
                        .catch { e ->
                            if (e is UnknownHostException) {
                                send(Resource.Error.NetworkError(e))
                            } else {
                                send(Resource.Error.UnknownError(e))
                            }
                        }
                )
            }
            .collect { send(it) }
    }

    suspend fun fetchRankStatus() {
        fetchRankStatusTrigger.emit(Unit)
    }
}
