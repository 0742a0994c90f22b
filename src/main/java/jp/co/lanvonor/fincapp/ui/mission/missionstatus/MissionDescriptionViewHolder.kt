/*
 * Shows a description item's text in the mission detail description layout. create inflates that
 * layout without attaching it to the parent, leaving that to RecyclerView, and bind sets the text,
 * looking the view up again on each call.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class MissionDescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val descriptionView get() = itemView.findViewById<TextView>(R.id.mission_description)

    fun bind(data: MissionDescriptionViewData) {
        descriptionView.text = data.description
    }

    companion object {
        fun create(parent: ViewGroup?) = MissionDescriptionViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.mission_detail_description, parent, false)
        )
    }
}
