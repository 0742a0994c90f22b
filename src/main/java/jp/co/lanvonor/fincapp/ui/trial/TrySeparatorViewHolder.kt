/*
 * Holds a separator row inflated from its layout resource. With no bind method, the row shows only
 * what that layout itself defines.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class TrySeparatorViewHolder(
	view: View,
) : RecyclerView.ViewHolder(view) {
	companion object {
		fun create(inflater: LayoutInflater, parent: ViewGroup): TrySeparatorViewHolder {
			val view =
				inflater.inflate(R.layout.list_item_try_detail_separator, parent, false)
			return TrySeparatorViewHolder(view)
		}
	}
}
