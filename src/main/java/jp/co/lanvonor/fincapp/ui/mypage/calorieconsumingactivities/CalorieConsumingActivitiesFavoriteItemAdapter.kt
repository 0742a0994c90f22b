/*
 * Lists the user's favorite calorie-consuming activities, one row per
 * FavoriteCalorieConsumingActivity, and forwards taps to the listener passed at construction.
 * submitList swaps in a new list and lets DiffUtil work out which rows were inserted, removed,
 * moved or changed compared with the previous list. Rows are matched by activity code and redrawn
 * only when the whole favorite value differs.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity

class CalorieConsumingActivitiesFavoriteItemAdapter(private val listener: CalorieConsumingActivitiesFavoriteItemViewHolder.ViewHolderListener ) : RecyclerView.Adapter<CalorieConsumingActivitiesFavoriteItemViewHolder>() {
    private var items: List<FavoriteCalorieConsumingActivity> = emptyList()

    /**
     * A null list clears the adapter. The old list is captured before items is replaced, and
     * updates are dispatched after, so the callbacks RecyclerView receives line up with
     * getItemCount; going from [A, B] to [B] reports one removal at position 0.
     */
    fun submitList(items: List<FavoriteCalorieConsumingActivity>?) {
        synchronized(this.items) {
            val oldItems = this.items
            val newItems = items ?: emptyList()
            val result = DiffUtil.calculateDiff(DiffUtilCallback(oldItems, newItems))
            this.items = newItems
            result.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalorieConsumingActivitiesFavoriteItemViewHolder {
        return CalorieConsumingActivitiesFavoriteItemViewHolder.create(
            LayoutInflater.from(parent.context),
            parent,
            listener
        )
    }

    override fun onBindViewHolder(holder: CalorieConsumingActivitiesFavoriteItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class DiffUtilCallback(
        private val oldList: List<FavoriteCalorieConsumingActivity>,
        private val newList: List<FavoriteCalorieConsumingActivity>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }
        override fun getNewListSize(): Int {
            return newList.size
        }
        /**
         * Two entries are the same row when their activity codes match, even if the title or image
         * changed; areContentsTheSame then decides whether that row is bound again.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].activity.code == newList[newItemPosition].activity.code
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on the equals of FavoriteCalorieConsumingActivity to decide whether a matched
            // row needs rebinding.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
