/*
 * Picks scrolling or fixed tab mode by estimating each tab's width from its title length plus
 * padding and any badge width, and comparing the total to the screen width. Badge tabs get their
 * custom view first, which takes tab text colors. The tabs must already be added, since they are
 * fetched by index.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.tabs.TabLayout

import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.fincapp.R

@StabilityInferred(parameters = 1)
class TryTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {

    private val textSize: Float = resources.getDimension(R.dimen.try_tab_text_size)
    /**
     * Doubled to cover both the left and the right side.
     */
    private val horizontalPaddingSize: Float = resources.getDimension(R.dimen.try_tab_horizontal_padding) * 2

    fun configureTabViewLayout(tryTabs: List<TryTabViewObject>) {
        var totalBadgeWidth = 0
        tryTabs.withIndex().forEach {
            if (it.value.showBadge) {
                // A missing tab returns from the whole method, so the mode is left unchanged.
                val tabView = getTabAt(it.index) ?: return@configureTabViewLayout
                it.value.customTabLayout?.let(tabView::setCustomView)
                it.value.badgeSizeDimen?.let { badgeSizeDimen ->
                    totalBadgeWidth += resources.getDimension(badgeSizeDimen).toInt()
                }
                val textView = tabView.customView?.findViewById<TextView>(android.R.id.text1) ?: return@configureTabViewLayout
                textView.setTextColor(tabTextColors)
            }
        }

        var totalTabWidth = 0
        // With textSize 14 and padding 16, a 5-character title adds 86.
        tryTabs.forEach { totalTabWidth += tabViewWidth(it.displayTitle.length) }
        totalTabWidth += totalBadgeWidth

        val screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels
        // Scroll only when the tabs don't fit the screen width.
        tabMode = if (totalTabWidth > screenWidth) {
            MODE_SCROLLABLE
        } else {
            MODE_FIXED
        }

        // In fixed mode, let each tab cell wrap its content.
        if (tabMode == MODE_FIXED) {
            tryTabs.withIndex().forEach {
                // The strip holding the tab cells is the layout's first child.
                val root = getChildAt(0) as? LinearLayout
                val tabCell = root?.getChildAt(it.index) as? LinearLayout
                tabCell?.layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Truncates, so each tab can drop up to one pixel.
     */
    private fun tabViewWidth(numberOfTitleChars: Int): Int = (textSize * numberOfTitleChars + horizontalPaddingSize).toInt()
}
