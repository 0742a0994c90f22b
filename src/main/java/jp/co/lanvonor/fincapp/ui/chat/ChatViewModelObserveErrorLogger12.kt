/*
 * Logs the given throwable as an error through Timber and returns nothing.
 */
package jp.co.lanvonor.fincapp.ui.chat

import timber.log.Timber

internal object ChatViewModelObserveErrorLogger12 : (Throwable) ->  Unit  {
  override fun invoke(error: Throwable): Unit {
    error.let { Timber.e(it) }  }
}
