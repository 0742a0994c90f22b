package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves ranking rows up and down while dragging is enabled (edit mode). Header rows stay put. Each
 * step of a drag is reported to the listener, which moves the row in its lists.
 */
class DragHelper(
    private val listener: OnDragCompletedListener
) : SimpleElevationItemTouchHelperCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    private var isDragEnabled = true

    fun setEnableDrag(enabled: Boolean) {
        isDragEnabled = enabled
    }

    /**
     * Drags start from the row's handle (ItemTouchHelper.startDrag), not from a long press.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (isDragEnabled && viewHolder is RankingListItemViewHolder) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            0
        }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        listener.onDragCompleted(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Rows are not swiped away.
    }
}
