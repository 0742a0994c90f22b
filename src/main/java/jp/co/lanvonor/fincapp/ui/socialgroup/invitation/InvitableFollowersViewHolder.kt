/*
 * Shows one fixed entry in the invite list, an icon and a title taken from resource ids in an
 * InvitableFollowersViewModel; both views are looked up once in the constructor, and create
 * inflates list_item_group_search_user.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R

class InvitableFollowersViewHolder private constructor(
        view: View
) : RecyclerView.ViewHolder(view) {
    
    private val iconView: ImageView = view.findViewById(R.id.icon)
    private val titleView: TextView = view.findViewById(R.id.content)
    
    fun bind(item: InvitableFollowersViewModel) {
        // The icon is applied as the view background, not as its image content.
        iconView.setBackgroundResource(item.iconRes)
        titleView.text = itemView.context.getText(item.titleRes)
    }
    
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): InvitableFollowersViewHolder {
            return InvitableFollowersViewHolder(inflater.inflate(
                    jp.co.fincapp.R.layout.list_item_group_search_user, parent, false))
        }
    }
}
