/*
 * A ViewHolder for a blank recommendation row with nothing to bind; create inflates
 * recommend_try_blank for it.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class RecommendTryBlankViewHolder constructor(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): RecommendTryBlankViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return RecommendTryBlankViewHolder(inflater.inflate(LAYOUT_ID, parent, false))
        }

        val LAYOUT_ID = R.layout.recommend_try_blank
    }
}
