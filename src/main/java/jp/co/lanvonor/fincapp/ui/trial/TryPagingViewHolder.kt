/*
 * Holds a row inflated from the paging item layout and has no bind step. create inflates it
 * unattached, so RecyclerView adds it to the parent itself.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class TryPagingViewHolder(
	view: View,
) : RecyclerView.ViewHolder(view) {
	companion object {
		fun create(inflater: LayoutInflater, parent: ViewGroup): TryPagingViewHolder {
			val view = inflater.inflate(R.layout.view_paging_item, parent, false)
			return TryPagingViewHolder(view)
		}
	}
}
