/*
 * Shows a section heading row. create inflates the title layout without attaching it to the
 * parent, and bind copies the Title item's text into the heading TextView. The adapter needs
 * nothing else.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.data.R

class MissionListTitleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MissionListTitleViewHolder {
            // The layout is taken from jp.co.fincapp.R, while title_text below resolves through
            // the imported com.lanvonor.data.R.
            val view = inflater.inflate(
                jp.co.fincapp.R.layout.mission_list_title_item,
                parent,
                false
            )
            return MissionListTitleViewHolder(view)
        }
    }

    /**
     * findViewById runs on every access, and the id resolves through the imported
     * com.lanvonor.data.R.
     */
    private val titleText: TextView
        get() = itemView.findViewById(R.id.title_text)

    fun bind(item: MissionListItemType.Title) {
        titleText.text = item.title
    }
}
