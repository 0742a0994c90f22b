/*
 * Holds a RecyclerView row inflated from a fixed layout and binds no data, so the row shows only
 * what that layout defines.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class TryComponentLargeReturnViewHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.list_item_try_component_large_return

        fun create(inflater: LayoutInflater, group: ViewGroup): TryComponentLargeReturnViewHolder {
            // The parent is passed only for layout params; attachToRoot is false because
            // RecyclerView adds the view itself.
            val view = inflater.inflate(
                LAYOUT_ID,
                group, false
            )

            return TryComponentLargeReturnViewHolder(view)
        }
    }
}
