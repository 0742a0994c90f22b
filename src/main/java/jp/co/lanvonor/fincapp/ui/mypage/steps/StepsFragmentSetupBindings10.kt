/*
 * Error callback that writes each Throwable to the debug log through Timber.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import timber.log.Timber

object StepsFragmentSetupBindings10 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.d(it)
    }
}
