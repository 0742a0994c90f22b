/*
 * Holds the subscription menu row and exposes its card, header image, caption and grid views so
 * the caller can fill them. create inflates the row without attaching it, and the constructor
 * looks up all four views once per holder.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class SubscriptionMenuViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    val cardView: View = view.findViewById(R.id.card_view)
    val headerImage: ImageView = view.findViewById(R.id.header_image)
    val caption: TextView = view.findViewById(R.id.caption)
    val gridLayout: GridLayout = view.findViewById(R.id.grid_layout)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SubscriptionMenuViewHolder {
            val view =
                inflater.inflate(R.layout.list_item_other_menu_subscription_menu, parent, false)
            return SubscriptionMenuViewHolder(view)
        }
    }
}
