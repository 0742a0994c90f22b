/*
 * Renders advice content as a vertical list of section panels, each either a text panel or a
 * horizontal strip of images. addItems swaps in a new list after diffing it against the current
 * one. The dispatched updates then drive getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder. Each row's view type is its panel's viewType value, which is mapped back to
 * pick the layout and holder. Image taps inside a panel reach the constructor callback.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentMessageHorizontalIamgesItemBinding
import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentMessageTextItemBinding
import jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdviceContentSectionPanelViewObject.MealAdviceContentSectionPanelViewType

class AdviceNotificationContentMessageAdapter(
    private val onClickHorizontalImagesItem: (item: MealAdviceContentHorizontalImageViewObject) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current panels; addItems replaces this list as a whole and never changes it in place.
     */
    private var items = listOf<MealAdviceContentSectionPanelViewObject>()
    fun addItems(newItems: List<MealAdviceContentSectionPanelViewObject>) {
        synchronized(items) {
            val diffCallback = DiffUtilCallback(oldList = items, newList = newItems)
            // Passing true turns on move detection, so a panel that keeps its itemId but changes
            // position animates as a move.
            val result = DiffUtil.calculateDiff(diffCallback, true)
            // The new list must be in place before dispatching, because the notify calls make
            // RecyclerView read items back through getItemCount and onBindViewHolder.
            items = newItems
            result.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of any other type is left unbound, and each holder's bind also returns early if
        // the panel's class does not match.
        when (holder) {
            is AdviceNotificationContentMessageTextPanelViewHolder -> holder.bind(item = item)
            is AdviceNotificationContentMessageHorizontalImagesPanelViewHolder -> holder.bind(item = item, onClickHorizontalImagesItem = onClickHorizontalImagesItem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.viewType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An Unknown view type throws, so every panel given to addItems must carry a known
        // viewType.
        return when (MealAdviceContentSectionPanelViewType.fromValue(value = viewType)) {
            MealAdviceContentSectionPanelViewType.TextPanelViewType -> {
                val binding = AdviceNotificationContentMessageTextItemBinding.inflate(inflater, parent, false)
                AdviceNotificationContentMessageTextPanelViewHolder(binding = binding)
            }
            MealAdviceContentSectionPanelViewType.HorizontalImagesPanelViewType -> {
                val binding = AdviceNotificationContentMessageHorizontalIamgesItemBinding.inflate(inflater, parent, false)
                AdviceNotificationContentMessageHorizontalImagesPanelViewHolder(binding = binding)
            }
            MealAdviceContentSectionPanelViewType.Unknown -> throw java.lang.IllegalArgumentException("ViewType must not be unknown")
        }
    }

    private class DiffUtilCallback(
        private val oldList: List<MealAdviceContentSectionPanelViewObject>,
        private val newList: List<MealAdviceContentSectionPanelViewObject>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Panels match by itemId, and their contents match by equals on the panel objects.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }
    }
}
