/*
 * Snaps a linear RecyclerView so the item nearest the chosen edge lines up with that edge's
 * padding line. For center gravity it defers to LinearSnapHelper or, with the fraction flag, picks
 * the most visible item. findSnapView chooses the item, calculateDistanceToFinalSnap turns it into
 * a scroll offset, and smoothScrollToPosition reuses that offset for scrolls started in code. The
 * attached RecyclerView is kept so smoothScrollToPosition has something to scroll.
 */
package jp.co.lanvonor.fincapp.utils

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 横スクロールのリストを指定した位置（START / END / CENTER）の端にスナップさせる
 */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null

    /**
     * CENTER では、見えている割合が最も大きいアイテムにスナップする
     */
    private var snapWithFraction = false

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Sets the flag before attaching, so the first snap already uses the fraction rule; once set,
     * the flag stays for later attach calls on this helper.
     */
    fun attachToRecyclerViewWithFraction(recyclerView: RecyclerView?) {
        snapWithFraction = true
        attachToRecyclerView(recyclerView)
    }

    fun detachFromRecyclerView() {
        attachToRecyclerView(null)
    }

    fun smoothScrollToPosition(position: Int) {
        val view = recyclerView ?: return
        val manager = view.layoutManager ?: return
        if (position < 0 || position >= manager.itemCount) return
        val target = manager.findViewByPosition(position)
        // An item that is not laid out has no bounds to measure, so the list uses the
        // RecyclerView's own smooth scroll. Alignment then comes from the snap SnapHelper runs
        // when scrolling settles.
        if (target == null) {
            view.smoothScrollToPosition(position)
            return
        }
        val distance = calculateDistanceToFinalSnap(manager, target) ?: return
        view.smoothScrollBy(distance[0], distance[1])
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        if (isCenter()) return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        val helper = helper(layoutManager)
        // Start gravity measures the item's decorated start from the start padding line, end
        // gravity its decorated end from the end line. Example: a horizontal list with the end
        // line at 1000 and an item ending at 1050 gives 50.
        val distance = if (isStart(layoutManager)) {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        }
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        if (isCenter()) {
            return if (snapWithFraction) mostVisibleView(layoutManager) else super.findSnapView(layoutManager)
        }
        val helper = helper(layoutManager)
        val start = isStart(layoutManager)
        val position = if (start) layoutManager.findFirstVisibleItemPosition() else layoutManager.findLastVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return null
        // 端まで表示しきっている場合は、その位置に留める
        val edgeReached = if (start) {
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        } else {
            layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }
        if (edgeReached) return null
        val view = layoutManager.findViewByPosition(position) ?: return null
        // Visible length of the edge item, counted from coordinate 0 or to totalSpace rather than
        // from the padding lines. Example with start gravity: an item 160 wide spanning -60..100
        // shows 100, at least half of 160, so it is kept; spanning -100..60 it shows 60, so the
        // next item is chosen.
        val visible = if (start) helper.getDecoratedEnd(view) else helper.totalSpace - helper.getDecoratedStart(view)
        // An edge item less than half shown gives way to its neighbour.
        val halfSize = helper.getDecoratedMeasurement(view) / 2
        return if (visible >= halfSize) view else layoutManager.findViewByPosition(if (start) position + 1 else position - 1)
    }

    private fun mostVisibleView(layoutManager: LinearLayoutManager): View? {
        val helper = helper(layoutManager)
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        // Scores each item by its length inside the padded area over its full length, and maxOf(1,
        // …) keeps a zero-size item from dividing by zero. Example: a 200-wide item spanning
        // -50..150 with no padding scores 0.75. On a tie the first item found wins.
        return (first..last).mapNotNull { layoutManager.findViewByPosition(it) }.maxByOrNull { view ->
            val shown = minOf(helper.getDecoratedEnd(view), helper.endAfterPadding) -
                maxOf(helper.getDecoratedStart(view), helper.startAfterPadding)
            shown.toFloat() / maxOf(1, helper.getDecoratedMeasurement(view))
        }
    }

    private fun isCenter() = gravity == Gravity.CENTER || gravity == Gravity.CENTER_HORIZONTAL || gravity == Gravity.CENTER_VERTICAL

    private fun isStart(layoutManager: RecyclerView.LayoutManager): Boolean {
        val rtl = layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // TOP and LEFT are fixed starts, while START and END follow layout direction, so START
        // under RTL acts as an end. Anything else, such as BOTTOM or RIGHT, counts as end.
        return when (gravity) {
            Gravity.TOP, Gravity.LEFT -> true
            Gravity.START -> !rtl
            Gravity.END -> rtl
            else -> false
        }
    }

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper.createHorizontalHelper(layoutManager)
        } else {
            OrientationHelper.createVerticalHelper(layoutManager)
        }
}
