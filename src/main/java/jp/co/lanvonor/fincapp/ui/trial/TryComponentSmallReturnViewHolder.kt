/*
 * Holds a RecyclerView row inflated from a single fixed layout; no data is bound and no state is
 * kept, so the layout alone decides what appears.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class TryComponentSmallReturnViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.list_item_try_component_small_return

        fun create(inflater: LayoutInflater, group: ViewGroup): TryComponentSmallReturnViewHolder {
            // The parent supplies layout params only; attaching is left to RecyclerView, which
            // adds the view itself.
            val view = inflater.inflate(
                LAYOUT_ID,
                group, false
            )

            return TryComponentSmallReturnViewHolder(
                view
            )
        }
    }
}
