/*
 * Registers a fragment with the application's ObjectWatcher as due for collection; a fragment
 * without an activity, another Application class or a missing watcher means nothing is registered.
 */
package jp.co.lanvonor.fincapp.utils

import androidx.fragment.app.Fragment
import jp.co.lanvonor.fincapp.FincApplication

object FincLeakCanary {
    fun watch(watchedReference: Fragment) {
        val context = watchedReference.activity
        val fincApplication = context?.applicationContext as? FincApplication
        val refWatcher = fincApplication?.objectWatcher
        refWatcher?.expectWeaklyReachable(watchedReference, "Explain why this object should be garbage collected soon")
    }
}
