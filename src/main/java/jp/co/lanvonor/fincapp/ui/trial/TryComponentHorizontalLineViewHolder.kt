/*
 * Wraps a static row inflated from LAYOUT_ID. The holder has no bind step and keeps no data, so
 * create is the only call an adapter makes.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class TryComponentHorizontalLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        val LAYOUT_ID = R.layout.list_item_try_component_horizontal_line

        fun create(inflater: LayoutInflater, group: ViewGroup?): TryComponentHorizontalLineViewHolder {
            val view = inflater.inflate(LAYOUT_ID, group, false)
            return TryComponentHorizontalLineViewHolder(view)
        }
    }
}
