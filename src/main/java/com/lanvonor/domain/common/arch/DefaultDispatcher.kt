/*
 * Forwards dispatched actions to whoever is subscribed at that moment; actions sent before any
 * subscription are lost.
 */
package com.lanvonor.domain.common.arch

import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Publisher

class DefaultDispatcher<Action> private constructor() : Dispatcher<Action> {
    private val dispatcher = PublishProcessor.create<Action>()

    override fun dispatch(o: Action) = dispatcher.onNext(o)

    /**
     * Buffers per subscriber instead of signalling missing backpressure.
     */
    override fun getProcess(): Publisher<Action> = dispatcher.onBackpressureBuffer()

    companion object {
        @JvmStatic
        fun <Action> create(): DefaultDispatcher<Action> = DefaultDispatcher()
    }
}
