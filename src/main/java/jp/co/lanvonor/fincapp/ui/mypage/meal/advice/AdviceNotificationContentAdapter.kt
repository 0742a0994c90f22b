/*
 * Drives the advice content list. addItems replaces the items, diffs the old list against the new
 * one by itemId and equality, and dispatches the changes. Each item's viewType value selects one
 * of four holder types. onBindViewHolder gives each holder its item and the matching callback, and
 * reports onReachBottom when the last position is bound.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import com.lanvonor.domain.meal.advice.MealAdviceFeedbackOption
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentFeedbackItemBinding
import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentMessageItemBinding
import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentSummaryItemBinding
import jp.co.lanvonor.fincapp.databinding.DividerSideMargin24dpBinding

class AdviceNotificationContentAdapter(
  private val onClickCancel: () -> Unit,
  private val onClickFeedback: (MealAdviceFeedbackOption) -> Unit,
  private val onClickHorizontalImagesItem: (MealAdviceHorizontalImageActionTypeViewObject) -> Unit,
  private val onReachBottom: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * This is the only source for the count, view types and binding, and it is only ever replaced as
   * a whole.
   */
  private var items: List<MealAdviceContentItemViewObject> = emptyList()

  /**
   * Replaces the whole list with newItems rather than appending to it. An empty newItems removes
   * every row.
   */
  fun addItems(newItems: List<MealAdviceContentItemViewObject>) {
    synchronized(items) {
      // The diff runs against the list still held, with move detection on. For example, old ids
      // [a, b] and new ids [b, c] give a removal of a and an insertion of c. b is kept and rebound
      // only if its contents differ.
      val result = DiffUtil.calculateDiff(DiffUtilCallback(items, newItems), true)
      // The list must be swapped before dispatching, because the dispatched notifications make
      // RecyclerView read getItemCount and bind rows from the new list.
      this.items = newItems
      result.dispatchUpdatesTo(this)
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    // The value returned here comes back to onCreateViewHolder as viewType, which maps it back
    // with fromValue.
    return items[position].viewType.value
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return when (MealAdviceContentItemViewObject.MealAdviceContentItemViewType.fromValue(viewType)) {
      MealAdviceContentItemViewObject.MealAdviceContentItemViewType.MealAdviceContentSummaryViewType -> {
        val binding = AdviceNotificationContentSummaryItemBinding.inflate(layoutInflater, parent, false)
        AdviceContentSummaryViewHolder(binding)
      }
      MealAdviceContentItemViewObject.MealAdviceContentItemViewType.MealAdviceContentSectionViewType -> {
        val binding = AdviceNotificationContentMessageItemBinding.inflate(layoutInflater, parent, false)
        AdviceContentMessageViewHolder(binding)
      }
      MealAdviceContentItemViewObject.MealAdviceContentItemViewType.MealAdviceFeedbackViewType -> {
        val binding = AdviceNotificationContentFeedbackItemBinding.inflate(layoutInflater, parent, false)
        AdviceContentFeedbackViewHolder(binding)
      }
      MealAdviceContentItemViewObject.MealAdviceContentItemViewType.MealAdviceDividerViewType -> {
        val binding = DividerSideMargin24dpBinding.inflate(layoutInflater, parent, false)
        AdviceContentDividerViewHolder(binding)
      }
      // If fromValue yields Unknown, row creation throws, so every item must carry one of the four
      // known types.
      MealAdviceContentItemViewObject.MealAdviceContentItemViewType.Unknown -> throw IllegalArgumentException("ViewType must not be unknown")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    // Each holder checks the item's subtype itself and ignores a mismatch.
    // AdviceContentDividerViewHolder has no branch here and is never bound.
    when (holder) {
      is AdviceContentSummaryViewHolder -> holder.bind(item, onClickCancel)
      is AdviceContentMessageViewHolder -> holder.bind(item, onClickHorizontalImagesItem)
      is AdviceContentFeedbackViewHolder -> holder.bind(item, onClickFeedback)
    }
    // Binding the last item means the list has been scrolled to the bottom
    if (position == items.size - 1) onReachBottom.invoke()
  }

  /**
   * Holds the two list snapshots for one diff. Row identity comes from itemId, and row content
   * from equals on the view objects.
   */
  private class DiffUtilCallback(
    private val oldList: List<MealAdviceContentItemViewObject>,
    private val newList: List<MealAdviceContentItemViewObject>
  ) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    /**
     * A matching itemId marks the same row, so it can be moved or rebound instead of removed and
     * inserted again.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition].itemId == newList[newItemPosition].itemId
    }

    /**
     * This is only asked for pairs whose itemId matches. A false result makes RecyclerView rebind
     * that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition] == newList[newItemPosition]
    }
  }
}
