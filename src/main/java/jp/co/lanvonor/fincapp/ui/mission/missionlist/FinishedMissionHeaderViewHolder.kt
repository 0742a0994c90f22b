/*
 * Holds the static header row shown above finished missions; it has no bind step, so the adapter
 * only inflates it.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class FinishedMissionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Inflates without attaching, because RecyclerView attaches the row itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            FinishedMissionHeaderViewHolder(inflater.inflate(R.layout.finished_mission_header, parent, false))
    }
}
