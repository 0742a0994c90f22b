/*
 * Wraps an inflated fixed layout as a RecyclerView row; nothing is bound to it, so its content
 * comes entirely from that layout file.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class TryComponentNoSpaceViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.list_item_try_component_no_space

        fun create(inflater: LayoutInflater, group: ViewGroup): TryComponentNoSpaceViewHolder {
            // Passing the parent with attachToRoot false applies its layout params; RecyclerView
            // attaches the view later.
            val view = inflater.inflate(
                LAYOUT_ID,
                group, false
            )

            return TryComponentNoSpaceViewHolder(
                view
            )
        }
    }
}
