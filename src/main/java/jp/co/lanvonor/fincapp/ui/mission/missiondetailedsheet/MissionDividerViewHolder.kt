package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

/**
 * The divider row; it shows no data, so it is never bound.
 */
class MissionDividerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): MissionDividerViewHolder =
            MissionDividerViewHolder(inflater.inflate(R.layout.view_mission_divider, parent, false))
    }
}
