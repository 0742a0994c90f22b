/*
 * Displays favourite activities in a RecyclerView with drag-to-reorder. submitList diffs the held
 * list against a new one and dispatches the changes, and the drag callback sends each move back
 * through submitList as a reordered copy, so getCurrentList returns the order the user dragged
 * into. Toggling editEnabled or ending a drag rebinds every row.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity

class FavoriteCalorieConsumingActivitiesListAdapter(
    private val listener: FavoriteCalorieConsumingActivitiesListViewHolder.FavoriteActivityListener
) : RecyclerView.Adapter<FavoriteCalorieConsumingActivitiesListViewHolder>() {

    /**
     * Rebinds every row so each holder redraws with the new edit state.
     */
    var editEnabled: Boolean = false
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    private var items = listOf<FavoriteCalorieConsumingActivity>()
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteCalorieConsumingActivitiesListViewHolder =
        FavoriteCalorieConsumingActivitiesListViewHolder.create(LayoutInflater.from(parent.context), parent, listener)

    override fun onBindViewHolder(holder: FavoriteCalorieConsumingActivitiesListViewHolder, position: Int) {
        holder.bind(
            item = items[position],
            isLast = items.lastIndex == position,
            isEditing = editEnabled
        )
    }

    /**
     * A null list becomes empty. The diff runs with move detection on, and items is replaced
     * before dispatch so the adapter reports the new size when the change callbacks arrive.
     */
    fun submitList(items: List<FavoriteCalorieConsumingActivity>?) {
        val newItems = items.orEmpty()
        synchronized(this.items) {
            val oldItems = this.items
            val result = DiffUtil.calculateDiff(DiffUtilFavoriteCalorieConsumingActivity(oldItems, newItems), true)
            this.items = newItems
            result.dispatchUpdatesTo(this)
        }
    }

    fun getCurrentList() = items

    val dragHelper: DragHelper by lazy {
        DragHelper(object : DragHelper.Listener {
            override fun onMove(fromPosition: Int, toPosition: Int) {
                // Moves the element within a copy: for [A, B, C] from 0 to 2, removeAt returns A
                // and leaves [B, C], then add puts A at 2, giving [B, C, A].
                submitList(items.toMutableList().apply {
                    add(toPosition, removeAt(fromPosition))
                }.toList())
            }

            // Rebinds all rows once the drag ends, since moves change which item is last.
            override fun onDragComplete() {
                notifyItemRangeChanged(0, itemCount)
            }
        })
    }

    class DiffUtilFavoriteCalorieConsumingActivity(
        private val oldList: List<FavoriteCalorieConsumingActivity>,
        private val newList: List<FavoriteCalorieConsumingActivity>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Rows match by activity code and count as unchanged only when equals holds, so an edited
         * item with the same code is reported as a change, not a removal and insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].activity.code == newList[newItemPosition].activity.code
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Allows vertical dragging only, with no swipe directions.
     */
    class DragHelper(
        private val listener: Listener
    ) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        interface Listener {
            fun onDragComplete()
            fun onMove(fromPosition: Int, toPosition: Int)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            listener.onMove(
                fromPosition = viewHolder.absoluteAdapterPosition,
                toPosition = target.absoluteAdapterPosition
            )
            // Returning true tells ItemTouchHelper that the move has been applied.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // do nothing
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            listener.onDragComplete()
        }

        /**
         * With long press off, a drag begins only when startDrag is called on the attached
         * ItemTouchHelper.
         */
        override fun isLongPressDragEnabled(): Boolean = false

        override fun isItemViewSwipeEnabled(): Boolean = false
    }
}
