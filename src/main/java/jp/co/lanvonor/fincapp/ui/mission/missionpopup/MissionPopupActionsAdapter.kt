/*
 * Builds a two-row mission popup list: a title row, then one row holding the mission's
 * notify-flagged actions and its title. The base adapter picks each row's holder, and this class
 * binds the title from a fixed string resource.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.fincapp.R

internal class MissionPopupActionsAdapter(
    mission: UserMission
) : MissionPopupAdapter() {

    // タイトルと、通知が必要なアクションのみをまとめた項目
    override val items: List<MissionPopupItems> by lazy {
        // Built on first access, so the filtered action list is captured then and later changes to
        // the mission are not reflected.
        listOf(MissionPopupTitleItem()) +
                listOf(
                    MissionPopupActionsItem(
                        mission.actions.filter { it.needsNotify },
                        mission.title
                    )
                )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: MissionPopupItems) {
        when (holder) {
            is MissionPopupTitleViewHolder -> holder.bind(R.string.mission_popup_action_title)
            is MissionPopupItemViewHolder -> holder.bind(item)
        }
    }
}
