/*
 * Shows an H2-level title row in the mission detail list: create builds the holder from an
 * inflated binding, and bind writes the model's title into the cached text view.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewHeaderTitleH2Binding

class MissionHeaderH2TitleViewHolder(binding: ViewHeaderTitleH2Binding) :
    RecyclerView.ViewHolder(binding.root) {
    private val headerH2Title: TextView = binding.headerH2Title
    fun bind(item: MissionTitleH2ViewModel) {
        headerH2Title.text = item.title
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): MissionHeaderH2TitleViewHolder {
            // Passing false leaves attaching the row to the RecyclerView, which adds and removes
            // rows itself.
            val binding = ViewHeaderTitleH2Binding.inflate(inflater, parent, false)
            return MissionHeaderH2TitleViewHolder(binding)
        }
    }
}
