/*
 * Binds one activity row: the title, an add button that passes the row's item to the listener, and
 * a divider shown only when the row data asks for it. create inflates the row layout without
 * attaching it to the parent.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ListItemCalorieConsumingActivitiesActivityBinding

class ActivityViewHolder(
    private val binding: ListItemCalorieConsumingActivitiesActivityBinding,
    private val listener: ActivityListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ActivityItemActivityViewData) {
        binding.activityName.text = item.title
        // The click handler is replaced on every bind, so a recycled holder reports only the item
        // it currently shows.
        binding.addButton.setOnClickListener {
            listener.click(item)
        }
        binding.divider.visibility = if (item.isDividerRequired) {
            View.VISIBLE
        } else {
            // GONE removes the divider's space instead of leaving a blank gap.
            View.GONE
        }
    }

    interface ActivityListener {
        fun click(item: ActivityItemActivityViewData)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: ActivityListener): ActivityViewHolder =
            ListItemCalorieConsumingActivitiesActivityBinding
                .inflate(inflater, parent, false)
                .let {
                    ActivityViewHolder(it, listener)
                }
    }
}
