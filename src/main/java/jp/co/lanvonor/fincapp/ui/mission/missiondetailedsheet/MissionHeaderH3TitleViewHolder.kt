/*
 * Shows an H3-level title row in the mission detail list in the same way as the H2 holder: create
 * inflates the binding and bind copies MissionTitleH3ViewModel.title into the text view.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewHeaderTitleH3Binding

class MissionHeaderH3TitleViewHolder(binding: ViewHeaderTitleH3Binding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once from the binding at construction, so every later bind reuses the same view.
     */
    private val headerH3title: TextView = binding.headerH3Title
    fun bind(item: MissionTitleH3ViewModel) {
        headerH3title.text = item.title
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): MissionHeaderH3TitleViewHolder {
            val binding = ViewHeaderTitleH3Binding.inflate(inflater, parent, false)
            return MissionHeaderH3TitleViewHolder(binding)
        }
    }
}
