/*
 * Turns fetch requests into a stream of access-token states. Each fetchAccessToken call emits on a
 * shared trigger, and accessToken answers with InProgress, then the repository's results mapped to
 * Success or Error. The trigger keeps no replay, so calls made while nothing collects accessToken
 * are lost.
 */
package com.lanvonor.domain.webview

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class WebViewUseCase(
    private val repository: WebViewRepository,
) {

    sealed interface Resource<out T> {
        data class Success<T : Any>(val data: T) : Resource<T>
        data class Error(val throwable: Throwable) : Resource<Nothing>
        object InProgress : Resource<Nothing>
        object Initialized : Resource<Nothing>
    }

    private val fetchAccessTokenTrigger = MutableSharedFlow<Unit>()

    @ExperimentalCoroutinesApi
    val accessToken: Flow<Resource<String>> = channelFlow {
        fetchAccessTokenTrigger
            .onEach {
                send(Resource.InProgress)
            }
            .transformLatest {
                emitAll(repository.fetchAccessToken())
            }
            .map { result ->
                // A failed result becomes Resource.Error here without ending the flow.
                result.fold(
                    onSuccess = { Resource.Success(data = it) },
                    onFailure = { Resource.Error(it) },
                )
            }
            .catch {
                send(Resource.Error(it))
            }
            .collect {
                send(it)
            }
    }

    suspend fun fetchAccessToken() {
        fetchAccessTokenTrigger.emit(Unit)
    }

}
