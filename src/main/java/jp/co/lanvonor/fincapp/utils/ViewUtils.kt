package jp.co.lanvonor.fincapp.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Check whether the visible state is visible
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * Setter to set visible status
 */
fun View.setVisible(visible: Boolean) {
    // false means GONE, so the view also takes no layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun <T : View> Fragment.findView(resId: Int): T? = view?.findViewById<T>(resId)

fun View.hideKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // Flag 0 hides the keyboard however it was shown.
        hideSoftInputFromWindow(this@hideKeyboard.windowToken, 0)
    }
    clearFocus()
}

fun View.compatSetBackground(drawable: Drawable?) {
    this.background = drawable
}

/**
 * create animation
 */
fun ViewGroup.crossFadeViews(
    enteringView: View,
    exitingView: View?,
    crossFadeDuration: Long = 150,
    removeExitingView: Boolean = true
) {

    // Alpha is the degree of transparency of the screen, 0.0f ~ 1.0f
    // Higher value means better visibility
    enteringView.alpha = 0f
    enteringView.animate().alpha(1f).duration = crossFadeDuration
    // animate() returns the same animator for a view, so this listener replaces any earlier one on
    // it.
    enteringView.animate().setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Do nothing
        }
    })

    // With a null exitingView only the fade-in runs. Otherwise the exiting view is removed from
    // this group only when its fade ends, and only if removeExitingView is true.
    exitingView?.animate()?.alpha(0f)?.duration = crossFadeDuration
    exitingView?.animate()?.setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (removeExitingView) {
                removeView(exitingView)
            }
        }
    })
}

/**
 * Color of the text depending on the selection state
 */
fun TextView.setSelectedTextColor(normalColor: Int, selectedColor: Int) {
    setTextColor(createColorStateList(normalColor, selectedColor))
}

/**
 * Generate ColorStateList to set color according to selected state
 *
 * Specify the text color according to the selection state.
 * Default text color depends on the theme, so specify it as an argument.
 *
 * @param `normal` Normal text color
 * @param `pressed` Selected state text color
 * @return Color set to change color depending on the selection state
 */
private fun createColorStateList(normal: Int, pressed: Int): ColorStateList {
    // Colors pair with states by index, and the first matching state wins. The pressed color
    // applies when the view is selected, normal otherwise.
    val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
    val colors = intArrayOf(pressed, normal)
    return ColorStateList(states, colors)
}
