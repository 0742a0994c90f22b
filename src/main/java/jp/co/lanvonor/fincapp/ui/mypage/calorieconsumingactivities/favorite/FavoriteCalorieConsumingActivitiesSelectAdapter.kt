/*
 * Adapts a mixed list of category headers and activity rows for choosing favorite activities.
 * Layout resource IDs serve as view types. getItemViewType maps each data subclass to a layout,
 * and onCreateViewHolder maps that layout back to the matching holder class. submitList replaces
 * the data and uses DiffUtil to send only the changed rows to the RecyclerView. Rows match by
 * identifier and refresh when they are no longer equal.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class FavoriteCalorieConsumingActivitiesSelectAdapter(
    private val categoryListener: CategoryViewHolder.CategoryListener,
    private val activityListener: ActivityViewHolder.ActivityListener
) : RecyclerView.Adapter<FavoriteCalorieConsumingActivitiesSelectViewHolder>() {

    /**
     * Starts empty and is replaced only through submitList.
     */
    private var items: List<FavoriteActivityItemViewData> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteCalorieConsumingActivitiesSelectViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_favorite_calorie_consuming_activities_activity -> {
                ActivityViewHolder.create(layoutInflater, parent, activityListener)
            }
            R.layout.list_item_favorite_calorie_consuming_activities_category -> {
                CategoryViewHolder.create(layoutInflater, parent, categoryListener)
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: FavoriteCalorieConsumingActivitiesSelectViewHolder,
        position: Int
    ) {
        // The cast matches the holder because getItemViewType picked the holder type from this
        // same item's class.
        val viewData = items[position]
        when (holder) {
            is CategoryViewHolder -> holder.bind(
                viewData as FavoriteActivityItemCategoryViewData
            )
            is ActivityViewHolder -> holder.bind(
                viewData as FavoriteActivityItemActivityViewData
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this when expression compiles only if FavoriteActivityItemViewData
        // is sealed with exactly these two subclasses.
        return when (items[position]) {
            is FavoriteActivityItemCategoryViewData -> {
                R.layout.list_item_favorite_calorie_consuming_activities_category
            }
            is FavoriteActivityItemActivityViewData -> {
                R.layout.list_item_favorite_calorie_consuming_activities_activity
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(items: List<FavoriteActivityItemViewData>?) {
        // A null list is treated as empty, which clears every row.
        val sourceItems = items ?: emptyList()
        synchronized(this@FavoriteCalorieConsumingActivitiesSelectAdapter.items) {
            val oldItems = this@FavoriteCalorieConsumingActivitiesSelectAdapter.items
            // Passing true enables move detection, so reordered rows are sent as moves instead of
            // a removal and an insertion.
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilFavoriteCalorieConsumingSelectActivity(oldItems, sourceItems),
                true
            )
            // The new list must be in place before dispatching. The RecyclerView may call
            // getItemCount and onBindViewHolder while applying the updates.
            this@FavoriteCalorieConsumingActivitiesSelectAdapter.items = sourceItems
            diffResult.dispatchUpdatesTo(this@FavoriteCalorieConsumingActivitiesSelectAdapter)
        }
    }

    class DiffUtilFavoriteCalorieConsumingSelectActivity(
        private val oldList: List<FavoriteActivityItemViewData>,
        private val newList: List<FavoriteActivityItemViewData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are the same item when their identifiers match, even if other fields have
            // changed.
            return oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses equals on the whole item, so any changed field makes DiffUtil rebind that row.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
