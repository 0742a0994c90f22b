/*
 * Binds the empty-state row, which shows only the title text from its item.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.data.R

class MissionListEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: MissionListItemType.Empty) {
        titleText.text = item.title
    }

    /**
     * Not cached, so the view is looked up again on each access, once per bind.
     */
    private val titleText: TextView
        get() = itemView.findViewById(R.id.title_text)

    companion object {
        // The layout comes from the app's R, while the title id comes from com.lanvonor.data.R.
        fun create(inflater: LayoutInflater, parent: ViewGroup): MissionListEmptyViewHolder =
            MissionListEmptyViewHolder(inflater.inflate(jp.co.fincapp.R.layout.mission_list_empty, parent, false))
    }
}
