package jp.co.lanvonor.fincapp.utils

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * Extends [ViewPropertyAnimatorListener] to provide some default implementations,
 * allowing the client to implement only the needed methods.
 */
abstract class ViewPropertyAnimatorCancelListener : ViewPropertyAnimatorListener {
    /**
     * Start and end default to no-ops. Subclasses only have to implement onAnimationCancel.
     */
    override fun onAnimationStart(view: View) {
        // NOP
    }

    override fun onAnimationEnd(view: View) {
        // NOP
    }
}
