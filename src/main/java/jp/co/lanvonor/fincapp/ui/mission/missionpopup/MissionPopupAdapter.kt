/*
 * Base RecyclerView adapter for mission popups, where subclasses supply the row list and a binder
 * that takes the row object. Each row's class maps to one of two view types, which chooses the
 * inflated layout and view holder. Binding by position then forwards the row itself to the
 * subclass.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

internal abstract class MissionPopupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract val items: List<MissionPopupItems>
    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: MissionPopupItems)

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Action and reward rows share one view type and layout, and any other row class fails
        // here before a holder is created.
        return when (items[position]) {
            is MissionPopupTitleItem -> VIEW_TYPE_TITLE
            is MissionPopupActionsItem -> VIEW_TYPE_ITEM
            is MissionPopupRewardItem -> VIEW_TYPE_ITEM
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> MissionPopupTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_mission_popup_title, parent, false
                )
            )
            VIEW_TYPE_ITEM -> MissionPopupItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_mission_popup_item, parent, false
                )
            )
            else -> throw IllegalStateException("$viewType is not allowed here !!")
        }
    }

    /**
     * Bridges RecyclerView's position-based call to the subclass's item-based overload, so
     * subclasses never index items themselves.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, items[position])
    }

    override fun getItemCount() = items.size
}
