/*
 * Feeds program rows to a RecyclerView, one row per program, each bound by a view holder that
 * nests its own action list. submitList swaps the whole list and dispatches only the differences
 * found by DiffCallback. toViewData turns a domain program into row data.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.program.MissionProgramWithDayActionList

import jp.co.lanvonor.fincapp.ui.program.common.MissionActionViewHolder
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData

class MissionProgramWithDayActionListAdapter(
  private val actionListener: MissionActionViewHolder.ViewHolderListener,
) : RecyclerView.Adapter<MissionProgramTodayActionViewHolder>() {

  private var items = emptyList<MissionProgramWithDayActionViewData>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MissionProgramTodayActionViewHolder
    .create(parent, actionListener)

  override fun onBindViewHolder(holderTodayAction: MissionProgramTodayActionViewHolder, position: Int) =
    holderTodayAction.bind(items[position])

  override fun getItemCount() = items.size

  /**
   * A null list is treated as empty. The diff is computed before the field is replaced, so the
   * dispatched changes map the old list's positions onto the new list.
   */
  fun submitList(items: List<MissionProgramWithDayActionViewData>?) {
    val newItems = items ?: emptyList()
    synchronized(this.items) {
      val result = DiffUtil.calculateDiff(DiffCallback(this.items, newItems))
      this.items = newItems
      result.dispatchUpdatesTo(this)
    }
  }

  class DiffCallback(
    private val oldTodayActions: List<MissionProgramWithDayActionViewData>,
    private val newTodayActions: List<MissionProgramWithDayActionViewData>,
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldTodayActions.size

    override fun getNewListSize(): Int = newTodayActions.size

    /**
     * Equal identifiers mean the same row even when its actions changed. areContentsTheSame then
     * uses data-class equality, so any changed action causes a rebind.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldTodayActions[oldItemPosition].identifier == newTodayActions[newItemPosition].identifier

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldTodayActions[oldItemPosition] == newTodayActions[newItemPosition]
  }

}

fun MissionProgramWithDayActionList.toViewData(): MissionProgramWithDayActionViewData {
  return MissionProgramWithDayActionViewData(
    identifier = identifier,
    actions = actions
      .mapNotNull { action ->
        MissionActionViewData.create(action)
      },
  )
}
