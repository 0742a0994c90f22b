/*
 * Works out the spacing around each item of a grid. It reads the item's span index, span size and
 * row (span group) from the layout manager's span size lookup. Outer edges get outerPadding, each
 * side gap between neighbours gets half of space, and every row after the first gets a full space
 * above it.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a GridLayoutManager: outerPadding along the grid's edges, space between neighbouring
 * items and rows.
 */
class GridDecoration(
    private val outerPadding: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, and lists not laid out by a GridLayoutManager, keep
        // their offsets unchanged.
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        val itemCount = state.itemCount

        // Example with spanCount 3 and all items one span wide: spanIndex 0 gets outerPadding on
        // the left, and spanIndex 2 gets it on the right because 2 + 1 == 3. Halves meet between
        // neighbours and make one full space.
        outRect.left = if (spanIndex == 0) outerPadding else space / 2
        outRect.right = if (spanIndex + spanSize == spanCount) outerPadding else space / 2
        outRect.top = if (lookup.getSpanGroupIndex(position, spanCount) == 0) outerPadding else space
        // Only items in the same row as the last item get bottom padding. With 7 items in 3
        // columns, only item 6 (row 2) does; other rows rely on the next row's top space.
        outRect.bottom = if (
            lookup.getSpanGroupIndex(position, spanCount) ==
            lookup.getSpanGroupIndex(itemCount - 1, spanCount)
        ) outerPadding else 0
    }
}
