/*
 * Turns each emitted state into Resource values: first InProgress, then Success or Error for every
 * Result that the then flow emits. The merged output is a StateFlow that starts at Initialized and
 * collects upstream only while it has subscribers.
 */
package com.lanvonor.domain.util

import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

fun <S, T : Any> MutableSharedFlow<S>.mapToResource(
    scope: CoroutineScope,
    then: (state: S) -> Flow<Result<T>>,
    mapError: ((Throwable) -> FincError)? = null,
): StateFlow<Resource<T>> {
    // flatMapMerge runs each state's flow concurrently, so results from an earlier state may
    // interleave with results from a later one.
    return flatMapMerge { state ->
        flow {
            emit(Resource.InProgress)
            val result = then(state)
            result.collect {
                Timber.d("result: $it")
                val throwable = it.exceptionOrNull()
                if (throwable == null) {
                    emit(Resource.Success(it.getOrThrow()))
                } else {
                    // Without mapError, every failure becomes UnknownError.
                    val error = mapError?.invoke(throwable) ?: FincError.UnknownError(throwable)
                    emit(Resource.Error(error))
                }
            }
        }
    }.stateIn(scope, SharingStarted.WhileSubscribed(), Resource.Initialized)
}
