/*
 * Function object that logs any given Throwable at error level through Timber.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import timber.log.Timber

internal object ChatErrorLogger1 : (Throwable) -> Unit by { Timber.e(it) }
