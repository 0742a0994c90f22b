/*
 * Shared base so that title and item holders fit one adapter type.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RankingListViewHolder(private val itemView: View) : RecyclerView.ViewHolder(itemView)
