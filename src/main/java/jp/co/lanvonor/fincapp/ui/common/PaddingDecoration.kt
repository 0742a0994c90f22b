/*
 * Adds dp-based spacing along one axis to a RecyclerView list or grid with spanCount columns. The
 * first spanCount positions get start padding before them, the last row gets end padding after it,
 * and other items get itemDistance after them. In a reversed LinearLayoutManager the before and
 * after sides swap. setPadding applies these as top/bottom for VERTICAL or left/right for
 * HORIZONTAL.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration.PaddingOrientation.VERTICAL
import jp.co.lanvonor.fincapp.utils.dpToPx

class PaddingDecoration(
    private val startPadding: Int = 0,
    private val endPadding: Int = 0,
    private val orientation: PaddingOrientation = VERTICAL,
    private val itemDistance: Int = 0,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {
    /**
     * For example, spanCount 3 gives positions 0, 1 and 2 as the first row.
     */
    private val startPositions = 0 until spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adjustedStartPadding = parent.context.dpToPx(startPadding)
        val adjustedEndPadding = parent.context.dpToPx(endPadding)
        val betweenPadding = parent.context.dpToPx(itemDistance)
        val currentPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val isReverse = (parent.layoutManager as? LinearLayoutManager)?.reverseLayout ?: false

        when {
            // This check runs first, so an item in both the first and last row gets itemDistance
            // rather than end padding; a one-item list gets no end padding.
            currentPosition in startPositions -> {
                setPadding(
                    outRect,
                    if (isReverse) betweenPadding else adjustedStartPadding,
                    if (isReverse) adjustedStartPadding else betweenPadding
                )
            }
            currentPosition in detectEndPositions(parent) -> {
                setPadding(
                    outRect,
                    if (isReverse) adjustedEndPadding else 0,
                    if (isReverse) 0 else adjustedEndPadding
                )
            }
            else -> setPadding(
                outRect,
                if (isReverse) betweenPadding else 0,
                if (isReverse) 0 else betweenPadding
            )
        }
    }

    private fun detectEndPositions(parent: RecyclerView): IntRange {
        // Finds the size of the last row. With 10 items and spanCount 3, the remainder is 1, so
        // the range is 9 until 10. With 9 items the remainder is 0, which becomes 3, giving 6
        // until 9. An empty adapter gives -3 until 0.
        val lastIndex = (parent.adapter?.itemCount ?: 0).rem(spanCount).let {
            if (it == 0) {
                spanCount
            } else {
                it
            }
        }
        return ((parent.adapter?.itemCount ?: 0) - lastIndex) until (parent.adapter?.itemCount ?: 0)
    }

    private fun setPadding(outRect: Rect, start: Int, end: Int) {
        if (orientation == VERTICAL) {
            outRect.set(0, start, 0, end)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }

    enum class PaddingOrientation {
        VERTICAL, HORIZONTAL
    }
}
