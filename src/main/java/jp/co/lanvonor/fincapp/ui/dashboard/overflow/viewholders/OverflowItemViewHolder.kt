/*
 * Exposes the views of one overflow menu row (its title, icon, icon badge and subscribe icon) for
 * the caller to set, since it has no bind of its own. create inflates the same row layout that
 * ActionItemViewHolder uses.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class OverflowItemViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    val otherMenuItemTitle: TextView = view.findViewById(R.id.other_menu_item_title)
    val otherMenuItemIcon: ImageView = view.findViewById(R.id.other_menu_item_icon)

    val iconBadge: View = view.findViewById(R.id.icon_image_badge)

    val subscribeIcon: ImageView = view.findViewById(R.id.subscribe_icon)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): OverflowItemViewHolder {
            val view =
                inflater.inflate(R.layout.list_item_other_menu_item, parent, false)
            return OverflowItemViewHolder(view)
        }
    }
}
