/*
 * Shows a caption item's text in the caption layout. create inflates the row without attaching it,
 * so RecyclerView adds it itself, and bind only replaces the text, looking the view up again on
 * each call.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class MissionCaptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val captionView get() = itemView.findViewById<TextView>(R.id.caption)

    fun bind(data: MissionCaptionViewData) {
        captionView.text = data.caption
    }

    companion object {
        fun create(parent: ViewGroup?) = MissionCaptionViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.view_mission_caption, parent, false)
        )
    }
}
