/*
 * Binds one popup list row to two text views: the newline-joined titles of the row's actions or
 * rewards, and the mission name.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class MissionPopupItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up on each bind. A missing view gives null, and that text is skipped.
     */
    private fun getMainText(): TextView? {
        return itemView.findViewById(R.id.popup_main_text)
    }

    private fun getSubText(): TextView? {
        return itemView.findViewById(R.id.popup_sub_text)
    }

    fun bind(item: MissionPopupItems) {
        // Each title gets a trailing newline, then dropLast removes the last one. Titles A and B
        // give "A\nB", and an empty list gives an empty string. Other item types get empty text.
        val mainText = when (item) {
            is MissionPopupActionsItem -> item.actions.fold(StringBuilder()) { acc, missionAction ->
                acc.append("${missionAction.title}\n")
            }.toString().dropLast(1)
            is MissionPopupRewardItem -> item.rewards.fold(StringBuilder()) { acc, missionReward ->
                acc.append("${missionReward.missionReward.title}\n")
            }.toString().dropLast(1)
            else -> ""
        }
        val subText = when (item) {
            is MissionPopupActionsItem -> item.missionName
            is MissionPopupRewardItem -> item.missionName
            else -> ""
        }
        getMainText()?.text = mainText
        getSubText()?.text = subText
    }
}
