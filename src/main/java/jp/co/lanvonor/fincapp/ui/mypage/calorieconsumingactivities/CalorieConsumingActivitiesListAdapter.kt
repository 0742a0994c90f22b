/*
 * Shows a mixed list of category headers and activity rows in a RecyclerView, picking each row's
 * holder from its data class. getItemViewType returns a layout id, onCreateViewHolder maps that id
 * to a holder, and onBindViewHolder casts the data to the subtype that holder expects. submitList
 * replaces the whole list and sends DiffUtil's minimal updates, matching rows by identifier and
 * then by full equality.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import jp.co.fincapp.R

class CalorieConsumingActivitiesListAdapter(
    private val categoryListener: CategoryViewHolder.CategoryListener,
    private val activityListener: ActivityViewHolder.ActivityListener
) : RecyclerView.Adapter<ViewHolder>() {

  private class DiffUtilCalorieConsumingActivitiesListViewObject(
      private val oldList: List<ActivityItemViewData>,
      private val newList: List<ActivityItemViewData>
  ) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition].identifier ==
          newList[newItemPosition].identifier
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
      return oldList[oldItemPosition] == newList[newItemPosition]
    }
  }

  private var items: List<ActivityItemViewData> = listOf()

  /**
   * A null list is treated as empty, so passing null clears every row; the diff runs on the
   * calling thread with move detection on.
   */
  fun submitList(items: List<ActivityItemViewData>?) {
    val newItems = items ?: emptyList()
    synchronized(this.items) {
      val result = DiffUtil.calculateDiff(
          DiffUtilCalorieConsumingActivitiesListViewObject(this.items, newItems),
          true
      )
      // Assigned before dispatching so any rebinding triggered by the updates reads the new list.
      this.items = newItems
      result.dispatchUpdatesTo(this)
    }
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // View types are layout ids, so an id not listed here throws instead of creating a holder.
    val holder = when (viewType) {
      R.layout.list_item_calorie_consuming_activities_category ->
        CategoryViewHolder.create(inflater, parent, categoryListener)
      R.layout.list_item_calorie_consuming_activities_activity ->
        ActivityViewHolder.create(inflater, parent, activityListener)
      else -> throw IllegalStateException("unknown view type")
    }
    return holder
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val data = items[position]
    when (holder) {
      is CategoryViewHolder -> holder.bind(data as ActivityItemCategoryViewData)
      is ActivityViewHolder -> holder.bind(data as ActivityItemActivityViewData)
    }
  }

  override fun getItemViewType(position: Int): Int {
    // This when has no else branch, so every subtype of ActivityItemViewData must be covered here,
    // and a new subtype also needs a branch in onCreateViewHolder and onBindViewHolder.
    return when (items[position]) {
      is ActivityItemCategoryViewData -> R.layout.list_item_calorie_consuming_activities_category
      is ActivityItemActivityViewData -> R.layout.list_item_calorie_consuming_activities_activity
    }
  }
}
