/*
 * Measures every current child at its natural height and, unless the parent fixes the height,
 * makes the pager exactly as tall as the tallest child.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 高さを子ビューのうち最も高いものに合わせる ViewPager（wrap_content 対応）
 */
class WrapViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each child report its full height rather than the pager's.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // With children 120px and 200px tall under wrap_content, the pager is measured at exactly
        // 200px. An EXACTLY spec, or no child with a height, keeps the parent's spec.
        val heightSpec = if (height > 0 && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
