/*
 * Backs a ViewPager of sleep bar graphs with a fixed 1000 pages. Page indexes are mapped to
 * internal positions where the last page is 0 and earlier pages are negative. Callers store graph
 * data per internal position with putItem. Each page builds a fresh BarGraphValueView from that
 * data. When a page becomes primary, its graph animates and the listener learns the new internal
 * position. Bar taps go to onClickedValueItem, and background taps go to the listener.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import jp.co.lanvonor.fincapp.ui.mypage.graph.BarGraphValueView

internal class SleepBoardGraphAdapter(private val listener: OnListener) : PagerAdapter() {
    /**
     * Keyed by internal position, for example 0 for the last page and -1 for the one before it.
     */
    private val valueMap = mutableMapOf<Int, List<List<BarGraphValueView.GraphValue>>>()

    /**
     * 有効なX軸のリスト
     */
    var activeColumns: List<Int> = emptyList()

    /**
     * Starts at -1 so the first setPrimaryItem call always counts as a page change.
     */
    private var currentPosition = -1

    var onClickedValueItem: (position: Int, column: Int, row: Int, rect: RectF) -> Unit = { _, _, _, _ -> }

    override fun getCount(): Int = COUNT

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context: Context = container.context ?: return Any()
        // For example, page 999 maps to 0 and page 998 maps to -1.
        val valuePosition = getInternalPosition(position)

        val view = BarGraphValueView(context).apply {
            val values = valueMap[valuePosition] ?: emptyList()

            if (values.isNotEmpty()) {
                // Integer division happens before conversion, so a 500-pixel-high container with 3
                // lists gives a cell height of 166.
                cellHeight = (container.height / values.size).toFloat()
                columnCount = values.size
            }

            this.values = values
            this.activeColumns = this@SleepBoardGraphAdapter.activeColumns
            onGraphBarClickListener = { column, row, rect ->
                onClickedValueItem.invoke(valuePosition, column, row, rect)
            }
            onGraphSpaceClickListener = { left, top, right, bottom ->
                listener.onClickedSpace(left, top, right, bottom)
            }

            // setPrimaryItem uses this tag to find the page's view again.
            setTag(position)
        }

        container.addView(view)

        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)

        // The pager can call this repeatedly for the same page, so the guard makes the animation
        // and listener fire once per change.
        if (currentPosition == position) {
            return
        }

        container.findViewWithTag<BarGraphValueView>(position)?.startAnimator()

        currentPosition = position

        listener.onChangedItem(getInternalPosition(position))
    }

    /**
     * Every page is treated as stale, so notifyDataSetChanged rebuilds each visible page from the
     * current map.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean = (view == (obj as BarGraphValueView))

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * #ViewPagerのpositionから、座標系のpositionへ変換する。
     */
    private fun getInternalPosition(position: Int): Int = position - (COUNT - 1)

    /**
     * position is an internal position, not a pager index.
     */
    fun putItem(position: Int, items: List<List<BarGraphValueView.GraphValue>>) {
        valueMap[position] = items

        notifyDataSetChanged()
    }

    fun clearItem() {
        valueMap.clear()

        notifyDataSetChanged()
    }

    companion object {
        /**
         * X軸の合計数
         */
        private const val COUNT: Int = 1000
    }

    interface OnListener {
        /**
         * グラフの背景をタッチした場合に呼ばれる
         */
        fun onClickedSpace(left: Float, top: Float, right: Float, bottom: Float)

        /**
         * アイテムが変更された場合に呼ばれる
         */
        fun onChangedItem(position: Int)
    }
}
