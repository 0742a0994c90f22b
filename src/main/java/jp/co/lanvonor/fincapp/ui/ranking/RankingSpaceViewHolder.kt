/*
 * Holds a blank spacer row inflated from list_item_ranking_space. It has no bind method because
 * spacer rows carry no data.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class RankingSpaceViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): RankingSpaceViewHolder {
            // The view is inflated without being attached, so that RecyclerView can add it itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_ranking_space, parent, false)
            return RankingSpaceViewHolder(view)
        }
    }
}
