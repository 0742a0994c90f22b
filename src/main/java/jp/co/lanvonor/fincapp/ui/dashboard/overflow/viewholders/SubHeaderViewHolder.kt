/*
 * Holds a category sub-header row of the overflow list and exposes its title view for the caller
 * to set. Unlike the other holders here, its constructor is public, so a view inflated elsewhere
 * can be wrapped too.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class SubHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val otherMenuCategoryTitle: TextView = itemView.findViewById(R.id.other_menu_category_title)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SubHeaderViewHolder {
            val viewAuthenticationRequired =
                inflater.inflate(R.layout.list_item_other_menu_sub_header, parent, false)
            return SubHeaderViewHolder(viewAuthenticationRequired)
        }
    }
}
