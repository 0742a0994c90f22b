/*
 * Renders one invitation-link row in a RecyclerView. create inflates the row layout without
 * attaching it to the parent, and bind fills the icon and title from an InvitationLinkViewModel.
 * Views are looked up once per holder, so bind only sets values.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.R

class InvitationLinkViewHolder private constructor(
    view: View,
) : RecyclerView.ViewHolder(view) {
    private val iconView: ImageView = view.findViewById(R.id.icon)
    private val titleView: TextView = view.findViewById(R.id.content)

    fun bind(item: InvitationLinkViewModel) {
        // The icon drawable is set as the view's background, not as its image source.
        iconView.setBackgroundResource(item.iconRes)
        titleView.text = itemView.context.getText(item.titleRes)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            InvitationLinkViewHolder(
                inflater.inflate(jp.co.fincapp.R.layout.list_item_group_search_user, parent, false),
            )
    }
}
