/*
 * Bridges an RxJava Flowable into a coroutine Flow, where an Rx error or completion closes the
 * flow and upstream work runs on context, IO by default.
 */
package com.lanvonor.domain.util

import io.reactivex.Flowable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

@ExperimentalCoroutinesApi
fun <T: Any> Flowable<T>.asFlow(
    context: CoroutineContext = Dispatchers.IO
): Flow<T> = callbackFlow<T> {
    // trySendBlocking blocks the Rx emitting thread until the channel accepts the item.
    val disposable = subscribe(
        { value -> trySendBlocking(value) },
        { error -> close(error) },
        { close() }
    )
    // Disposes the Rx subscription once the collector cancels or the channel closes.
    awaitClose { disposable.dispose() }
}.flowOn(context)
