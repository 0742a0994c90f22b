/*
 * Logs the given throwable through Timber at error level.
 */
package com.lanvonor.domain.meal

import timber.log.Timber

internal object LogFetchError : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        Timber.e(it)
    }
}
