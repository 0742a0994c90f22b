/*
 * Inflates and fills the section-title row of the mission status list. The adapter builds it
 * through create and then calls bind with each section row.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class MissionSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup?): MissionSectionViewHolder = MissionSectionViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.mission_detail_section_title, parent, false)
        )
    }

    /**
     * This is a getter, not a cached field, so every access repeats the findViewById lookup.
     */
    private val titleView: TextView
        get() = itemView.findViewById(R.id.section_title)

    fun bind(data: MissionSectionViewData) {
        titleView.text = data.title
    }
}
