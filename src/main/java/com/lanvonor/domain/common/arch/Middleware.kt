package com.lanvonor.domain.common.arch

import org.reactivestreams.Publisher

/**
 * Turns one dispatched action, seen with the current value, into the actions that go on.
 */
typealias Middleware<Value, Action> = (Value, Action) -> Publisher<Action>
