/*
 * Shows a ranking description as text in one list row.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class RankingDescriptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up through the getter on each access, not cached.
     */
    private val descriptionTextView: TextView get() = itemView.findViewById(R.id.description)

    fun bind(description: RankingDetailDescriptionViewData) {
        // Only the description field of the given data is used.
        descriptionTextView.text = description.description
    }

    companion object {
        /**
         * Inflated without attaching to parent; RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup): RankingDescriptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_ranking_description, parent, false)
            return RankingDescriptionViewHolder(view)
        }
    }
}
