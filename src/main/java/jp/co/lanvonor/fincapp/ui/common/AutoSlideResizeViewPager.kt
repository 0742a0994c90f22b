/*
 * Sizes the pager to its tallest page. Each child is measured at the given width with an unbounded
 * height, and the largest measured height is passed on as an exact height spec.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AutoSlideResizeViewPager(context: Context, attrs: AttributeSet) :
    AutoSlideViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val views = (0 until childCount).map { getChildAt(it) }
        val heights = views.map {
            it.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            it.measuredHeight
        }
        // With no children the height is 0. Children of 120px and 180px give 180px.
        val height = heights.maxOrNull() ?: 0
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
