/*
 * Builds a popup list for one mission with exactly two rows: a title row, then one row holding the
 * mission title and the rewards flagged for notification. Binding picks what to do from the
 * holder's runtime type, so a null holder or a holder of any other type is left unbound.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.fincapp.R

internal class MissionPopupRewardsAdapter(
    mission: UserMission,
) : MissionPopupAdapter() {

    /**
     * Computed once, on first access, from the mission passed to the constructor.
     */
    override val items by lazy {
        val rewards =
            mission.rewards.filter { it.needsNotify }
        // The reward row is added even when no reward needs notifying, so it can carry an empty
        // list.
        listOf(MissionPopupTitleItem()) + MissionPopupRewardItem(
            rewards,
            mission.title
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: MissionPopupItems) {
        when {
            holder is MissionPopupTitleViewHolder ->
                holder.bind(R.string.mission_popup_reword_title)
            holder is MissionPopupItemViewHolder -> holder.bind(item)
        }
    }
}
