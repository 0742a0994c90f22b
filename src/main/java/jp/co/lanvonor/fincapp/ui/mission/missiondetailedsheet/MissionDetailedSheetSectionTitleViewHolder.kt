/*
 * Shows a section heading row in the mission detail list. The private constructor means rows come
 * only from create, which inflates the title layout, and bind sets the heading from the view
 * model.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

internal class MissionDetailedSheetSectionTitleViewHolder private constructor(view: View): RecyclerView.ViewHolder(view) {
    private val title: TextView
        get() = itemView.findViewById(R.id.section_title)

    fun bind(viewModel: MissionSectionTitleViewModel) {
        title.text = viewModel.title
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): MissionDetailedSheetSectionTitleViewHolder {
            // Passing false as attachToRoot applies the parent's layout params while leaving the
            // RecyclerView to attach the row itself.
            return MissionDetailedSheetSectionTitleViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.mission_detail_section_title,
                    parent,
                    false
                )
            )
        }
    }
}
