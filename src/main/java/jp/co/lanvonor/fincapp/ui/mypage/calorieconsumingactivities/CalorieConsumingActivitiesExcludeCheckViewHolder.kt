/*
 * Binds one exclusion row. The checkbox shows the exclusion name and its excluded state, both the
 * checkbox and the hint button report the row's exclusion code through the Listener, and create
 * inflates the row layout for the adapter.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode

import jp.co.lanvonor.fincapp.databinding.ListItemCalorieConsumingActivitiesExcludeCheckBinding

class CalorieConsumingActivitiesExcludeCheckViewHolder(
    private val binding: ListItemCalorieConsumingActivitiesExcludeCheckBinding,
    private val listener: Listener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(exclusion: CalorieConsumingActivitiesExcludeCheckAdapter.ExclusionViewData) {

        binding.checkbox.text = exclusion.name
        // The previous listener is removed before isChecked is set, so restoring a recycled row's
        // state does not fire onCheckedChange with another row's code or a change the user never
        // made.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = exclusion.isExcluded
        // The lambda captures the exclusion of this bind, so after recycling the callbacks carry
        // the code of the row now shown.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked->
            listener.onCheckedChange(exclusion.code, isChecked)
        }

        binding.hintButton.setOnClickListener {
            listener.onClickHintButton(exclusion.code)
        }

    }

    /**
     * The holder only forwards codes and does not change the data, so a new checked state is shown
     * again only when the adapter receives a new list.
     */
    interface Listener {
        fun onCheckedChange(exclusionCode: ExclusionCode, isChecked: Boolean)
        fun onClickHintButton(exclusionCode: ExclusionCode)
    }

    companion object {
        /**
         * Inflates with attachToParent false because RecyclerView attaches the row itself; parent
         * is still passed so the row's layout params apply.
         */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: Listener
        ): CalorieConsumingActivitiesExcludeCheckViewHolder {
            // inflate binding
            val binding = ListItemCalorieConsumingActivitiesExcludeCheckBinding.inflate(inflater, parent, false)
            return CalorieConsumingActivitiesExcludeCheckViewHolder(binding, listener)
        }
    }
}
