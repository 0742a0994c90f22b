/*
 * Binds a ranking divider row by turning the data's dp insets into pixel padding on its container.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class MyPageRankingDividerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The custom getter looks the view up on every access instead of caching it.
     */
    private val dividerContainerView: View get() = itemView.findViewById(R.id.divider_container)

    fun bind(rankingDividerViewData: MyPageRankingDividerViewData) {
        val context = itemView.context
        // Insets are kept in dp and converted through the item's context before use as padding.
        val paddingStartPx = context.dpToPx(rankingDividerViewData.paddingStartDp)
        val paddingEndPx = context.dpToPx(rankingDividerViewData.paddingEndDp)
        // Top and bottom padding are reset to 0 on every bind.
        dividerContainerView.setPadding(paddingStartPx, 0, paddingEndPx, 0)
    }

    companion object {
        fun create(parent: ViewGroup): MyPageRankingDividerViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_ranking_divider, parent, false)
            return MyPageRankingDividerViewHolder(view)
        }
    }
}
