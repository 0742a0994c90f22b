/*
 * Shows a divider row whose start and end insets come from RankingDetailDividerViewData. create
 * inflates list_item_ranking_divider. bind converts the dp values to pixels and applies them as
 * horizontal padding on the divider container.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class RankingDividerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val dividerContainerView: View get() = itemView.findViewById<View>(R.id.divider_container)

    fun bind(rankingDetailDividerViewData: RankingDetailDividerViewData) {
        val startPadding = itemView.context.dpToPx(rankingDetailDividerViewData.paddingStartDp)
        val endPadding = itemView.context.dpToPx(rankingDetailDividerViewData.paddingEndDp)
        // Vertical padding is always set to zero, so only the horizontal insets differ between
        // rows.
        dividerContainerView.setPadding(startPadding, 0, endPadding, 0)
    }

    companion object {
        fun create(parent: ViewGroup): RankingDividerViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_ranking_divider, parent, false)
            return RankingDividerViewHolder(view)
        }
    }
}
