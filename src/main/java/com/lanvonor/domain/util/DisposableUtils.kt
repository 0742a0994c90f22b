/*
 * Adds a Disposable to a CompositeDisposable so they are disposed together.
 */
package com.lanvonor.domain.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.toDisposable(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
