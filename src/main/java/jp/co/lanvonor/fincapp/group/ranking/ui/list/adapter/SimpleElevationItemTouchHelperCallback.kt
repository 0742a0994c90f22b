package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter

import android.graphics.Canvas
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * SimpleCallback for ItemTouchHelper that raises the elevation of the dragged item
 *
 * @param activeElevationChange Elevation added to the item when drag begins
 */
abstract class SimpleElevationItemTouchHelperCallback(
    dragDirs: Int,
    swipeDirs: Int,
    private var activeElevationChange: Float = DEFAULT_ACTIVE_ELEVATION_CHANGE
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
    /**
     * Elevation the item had before the drag, restored in clearView. Holds state for one item at a
     * time.
     */
    private var originalElevation = 0f
    private var isElevated = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The super method always gets an inactive state; elevation is handled here instead
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, false)
        // Raised once per drag, so later active draws skip scanning the children.
        if (isCurrentlyActive && !isElevated) {
            updateElevation(recyclerView, viewHolder, true)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs when the interaction ends. It restores the saved elevation and resets the flag for
        // the next drag.
        updateElevation(recyclerView, viewHolder, false)
    }

    protected fun updateElevation(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, elevate: Boolean
    ) {
        if (elevate) {
            originalElevation = ViewCompat.getElevation(viewHolder.itemView)
            val maxElevation = findMaxElevation(recyclerView)
            // Example: children at 2 and 4 with the default change of 10 put the dragged item at
            // 14, above every other row.
            val currentElevation = maxElevation + activeElevationChange
            ViewCompat.setElevation(viewHolder.itemView, currentElevation)
            isElevated = true
        } else {
            ViewCompat.setElevation(viewHolder.itemView, originalElevation)
            originalElevation = 0f
            isElevated = false
        }
    }

    /**
     * Finds the max elevation for all of the children of a [RecyclerView]
     *
     * @param recyclerView [RecyclerView] in question
     * @return Highest elevation value of its children
     */
    protected fun findMaxElevation(recyclerView: RecyclerView): Float {
        // Only attached children count. An empty RecyclerView gives 0.
        val size = recyclerView.childCount
        var maxElevation = 0f
        for (i in 0 until size) {
            val childElevation = ViewCompat.getElevation(recyclerView.getChildAt(i))
            if (childElevation > maxElevation) {
                maxElevation = childElevation
            }
        }
        return maxElevation
    }

    companion object {
        /**
         * Added on top of the highest child elevation, not the item's own.
         */
        private const val DEFAULT_ACTIVE_ELEVATION_CHANGE = 10f
    }
}
