/*
 * Holds a RecyclerView row built from one fixed layout; it has no bind method and keeps no state,
 * so everything shown comes from that layout.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class TryComponentNoReturnViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.list_item_try_component_no_return

        fun create(inflater: LayoutInflater, group: ViewGroup): TryComponentNoReturnViewHolder {
            // Inflating against the parent without attaching lets layout params apply while
            // RecyclerView adds the view.
            val view = inflater.inflate(
                LAYOUT_ID,
                group, false
            )

            return TryComponentNoReturnViewHolder(
                view
            )
        }
    }
}
