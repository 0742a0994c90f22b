/*
 * Shows a caption popup below an anchor view and, while it is open, adds an overlay view to the
 * activity's decor root view. `create` inflates both views and configures the window. Its dismiss
 * listener removes the overlay again. `show` attaches the overlay before it opens the popup, so
 * the overlay exists only while the popup is showing.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat

import jp.co.fincapp.R

/**
 * Displays the period calendar caption in a custom drop down PopupWindow,
 * with an overlay added to the activity's root view while it is open.
 */
class MenstruationCalendarCaption private constructor(
        private val overlay: View,
        private val rootView: ViewGroup)
    : PopupWindow() {
    /**
     * The content is measured with unspecified specs (0, 0), so this is its natural width. The
     * value is computed on first access and reused on every later `show`.
     */
    private val contentViewWidth: Int by lazy {
        contentView.measure(0, 0)
        contentView.measuredWidth
    }

    /**
     * The overlay is inflated against the root view so it gets layout params, but with
     * `attachToRoot` false; it is only attached in `show`. The popup is focusable and
     * outside-touchable, so taps outside it dismiss it.
     */
    companion object Factory {
        fun create(activity: Activity): MenstruationCalendarCaption {
            val inflater = LayoutInflater.from(activity.baseContext)
            val overlay: View = inflater.inflate(R.layout.view_menstruation_caption_overlay, getRootView(activity), false)
            val popupView = inflater.inflate(R.layout.view_period_calendar_pop_up_caption, null)
            val rootView = getRootView(activity)
            return MenstruationCalendarCaption(overlay, rootView).apply {
                contentView = popupView
                setBackgroundDrawable(ColorDrawable())
                isOutsideTouchable = true
                isFocusable = true
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = activity.resources.getDimension(R.dimen.period_caption_height).toInt()
                // Removing the overlay on dismiss pairs with the `addView` in `show`, whether the
                // popup closes by an outside tap or by `dismiss()`.
                setOnDismissListener {
                    rootView.removeView(overlay)
                }
            }
        }

        private fun getRootView(activity: Activity): ViewGroup {
            return activity.window.decorView.rootView as ViewGroup
        }
    }

    fun show(anchorView: View) {
        // A view with a parent cannot be added again, so the overlay is removed first. Removing a
        // view that is not a child does nothing, which makes repeated `show` calls work.
        rootView.removeView(overlay)
        rootView.addView(overlay)
        val rightMargin = contentView.context.resources.getDimension(R.dimen.period_caption_right_margin).toInt()
        contentView.measure(0, 0)
        val topPadding = contentView.context.resources.getDimension(R.dimen.period_caption_top_margin).toInt()
        // The x offset is the top-margin dimension minus the cached content width: for a
        // 300px-wide caption and a 16px margin it is -284. The y offset is the right-margin
        // dimension.
        PopupWindowCompat.showAsDropDown(
                this,
                anchorView,
                -contentViewWidth + topPadding,
                rightMargin,
                5)
    }
}
