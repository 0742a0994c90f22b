/*
 * Builds and fills one row of the group block list: create inflates the row layout, and bind
 * copies a GroupUserBlockListViewModel's icon and display name into that row. The view lookups are
 * lazy, so each findViewById runs once per holder on first use and is reused each time
 * RecyclerView rebinds the holder to another item.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.blocklist

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.GroupUserBlockListViewModel
import jp.co.fincapp.R

class GroupBlockListUserViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): GroupBlockListUserViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the root's layout params are resolved.
            val view = inflater.inflate(R.layout.group_block_list_user_item, parent, false)
            return GroupBlockListUserViewHolder(view)
        }
    }

    val name: TextView by lazy {
        view.findViewById(R.id.name)
    }

    val icon: ImageView by lazy {
        view.findViewById(R.id.icon)
    }

    /**
     * bind never touches this button, so its click listener has to be set by the code that owns
     * the holder.
     */
    val deleteButton: ImageButton by lazy {
        view.findViewById(R.id.setting_icon)
    }

    fun bind(item: GroupUserBlockListViewModel) {
        // With a null iconUrl a pending load is cancelled and the ImageView shows the placeholder
        // image.
        val iconUrl = item.iconUrl
        if (iconUrl != null) {
            icon.loadImage(
                uri = Uri.parse(iconUrl),
                placeholderResId = R.drawable.user_placeholder
            )
        } else {
            icon.dispose()
            icon.setImageResource(R.drawable.user_placeholder)
        }

        name.text = item.displayName
    }
}
