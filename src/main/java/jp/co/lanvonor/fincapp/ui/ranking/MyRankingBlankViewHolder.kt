/*
 * Holds an empty ranking row from list_item_ranking_blank; with no bind step, the row shows only
 * what its layout defines.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class MyRankingBlankViewHolder private constructor(view: View): RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): MyRankingBlankViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_ranking_blank, parent, false)
            return MyRankingBlankViewHolder(view)
        }
    }
}
