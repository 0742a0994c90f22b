/*
 * Shows a mission's description in one RecyclerView row: create inflates the row layout, and bind
 * writes the view model's description into its text view each time the row is rebound.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

internal class MissionDetailedSheetDescriptionViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * No view reference is cached, so each access looks the text view up again under itemView.
     */
    private val description: TextView
        get() = itemView.findViewById(R.id.mission_description)

    fun bind(viewModel: MissionDescriptionViewModel) {
        description.text = viewModel.description
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): MissionDetailedSheetDescriptionViewHolder {
            return MissionDetailedSheetDescriptionViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.mission_detail_description,
                    parent,
                    false
                )
            )
        }
    }
}
