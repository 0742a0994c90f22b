/*
 * Binds one group member row in a RecyclerView: the holder is built only through create, which
 * inflates group_user_list_user_item, and bind fills the row from a GroupUserListViewModel. Views
 * are looked up lazily on first access and then cached, so a recycled holder reuses the same
 * lookups.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class GroupUserListUserViewHolder private constructor(
        view: View
) : RecyclerView.ViewHolder(view) {

    val name: TextView by lazy {
        view.findViewById<TextView>(R.id.name)
    }

    val icon: ImageView by lazy {
        view.findViewById<ImageView>(R.id.icon)
    }
    
    val deleteButton: ImageButton by lazy {
        view.findViewById<ImageButton>(R.id.setting_icon)
    }
    
    /**
     * Setting the placeholder for a null URL replaces any icon left from a previous row, and
     * isDeletable hides the button with GONE, so it takes no layout space.
     */
    fun bind(item: GroupUserListViewModel) {
        // When iconUrl is null, no image load is started and the placeholder is shown.
        if (item.iconUrl == null) icon.setImageResource(R.drawable.user_placeholder)
        item.iconUrl?.let { 
            icon.loadImage(Uri.parse(it), placeholderResId = R.drawable.user_placeholder)
        }
        
        name.text = item.displayName
        
        deleteButton.visibility = if (item.isDeletable) View.VISIBLE else View.GONE
    }
    
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): GroupUserListUserViewHolder {
            return GroupUserListUserViewHolder(
                    inflater.inflate(R.layout.group_user_list_user_item,
                            parent, false)
            )
        }
    }
}
