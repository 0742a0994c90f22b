/*
 * Turns ad ids into result streams for three ad actions: begin, finish and cancel. Each notify
 * method emits an id into its own shared flow. The matching result flow first sends Initialized,
 * then sends InProgress and the repository outcome, as Success or Error, for each id. Each result
 * flow is cold, so every collector builds its own pipeline and makes its own repository calls. Ids
 * emitted while no result flow is being collected are dropped.
 */
package com.lanvonor.domain.gacha

import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class GachaTopUseCase(
    private val repository: GachaRepository,
) {

    /**
     * There is no replay or buffer, so an id emitted before collection starts is lost.
     */
    private val beginAdTrigger: MutableSharedFlow<String> = MutableSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val beginAdResult: Flow<Resource<Unit>> = channelFlow {
        send(Resource.Initialized)
        // transformLatest cancels an unfinished repository call when a new id arrives. For
        // example, if "a" and then "b" arrive quickly, the collector gets two InProgress values
        // but only the result for "b".
        beginAdTrigger
            .onEach {
                send(Resource.InProgress)
            }
            .transformLatest { param ->
                emitAll(
                    repository.beginAd(param)
                )
            }
            .map { result ->
                // A failed result is mapped to an Error here, so later ids still get a response.
                val resource: Resource<Unit> = result.exceptionOrNull()
                    ?.let { Resource.Error(FincError.UnknownError(it)) }
                    ?: Resource.Success(result.getOrThrow())
                // An exception thrown by the repository flow itself, rather than carried in a
                // failed Result, reaches the catch below. It sends one Error and then the pipeline
                // ends, so later ids get no response from that collector.
                resource
            }
            .catch { throwable ->
                send(Resource.Error(FincError.UnknownError(throwable)))
            }
            .collect { send(it) }
    }

    private val finishAdTrigger: MutableSharedFlow<String> = MutableSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val finishAdResult: Flow<Resource<Unit>> = channelFlow {
        send(Resource.Initialized)
        // Works like the begin pipeline, but calls finishAd.
        finishAdTrigger
            .onEach {
                send(Resource.InProgress)
            }
            .transformLatest { param ->
                emitAll(
                    repository.finishAd(param)
                )
            }
            .map { result ->
                val resource: Resource<Unit> = result.exceptionOrNull()
                    ?.let { Resource.Error(FincError.UnknownError(it)) }
                    ?: Resource.Success(result.getOrThrow())
                resource
            }
            .catch { throwable ->
                send(Resource.Error(FincError.UnknownError(throwable)))
            }
            .collect { send(it) }
    }

    private val cancelAdTrigger: MutableSharedFlow<String> = MutableSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val cancelAdResult: Flow<Resource<Unit>> = channelFlow {
        send(Resource.Initialized)
        // Works like the begin pipeline, but calls cancelAd.
        cancelAdTrigger
            .onEach {
                send(Resource.InProgress)
            }
            .transformLatest { param ->
                emitAll(
                    repository.cancelAd(param)
                )
            }
            .map { result ->
                val resource: Resource<Unit> = result.exceptionOrNull()
                    ?.let { Resource.Error(FincError.UnknownError(it)) }
                    ?: Resource.Success(result.getOrThrow())
                resource
            }
            .catch { throwable ->
                send(Resource.Error(FincError.UnknownError(throwable)))
            }
            .collect { send(it) }
    }


    suspend fun notifyBeginAd(adId: String) {
        // Suspends until every current collector's subscription has received the id.
        beginAdTrigger.emit(adId)
    }

    suspend fun notifyFinishAd(adId: String) {
        finishAdTrigger.emit(adId)
    }

    suspend fun notifyCancelAd(adId: String) {
        cancelAdTrigger.emit(adId)
    }
}
