/*
 * Replaces the interpolator on the view's ViewPropertyAnimator with the one a new, unconfigured
 * ValueAnimator reports.
 */
package jp.co.lanvonor.fincapp.utils

import android.animation.ValueAnimator
import android.view.View

object AnimatorUtils {

    /**
     * View のアニメーターの補間を既定のものに戻す（ItemAnimator でアニメーションを終えた後に使う）
     */
    @JvmStatic
    fun clearInterpolator(view: View) {
        view.animate().interpolator = ValueAnimator().interpolator
    }
}
