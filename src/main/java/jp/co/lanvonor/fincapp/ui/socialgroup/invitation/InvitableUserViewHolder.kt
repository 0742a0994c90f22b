/*
 * Holds one user row of the invitable-user list: create inflates the row layout without attaching
 * it, and bind fills the icon, name and toggle from the view model each time the holder is reused.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class InvitableUserViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

    private val nameView = view.findViewById<TextView>(R.id.name)
    val iconView = view.findViewById<ImageView>(R.id.icon)
    val selectButton = view.findViewById<ToggleButton>(R.id.toggle_button)

    fun bind(item: InvitableUserViewModel) {
        // The placeholder shows until the image from iconUrl loads.
        iconView.loadImage(Uri.parse(item.iconUrl), placeholderResId = R.drawable.user_placeholder)
        nameView.text = item.displayName
        // The toggle is set from isSelected on every bind, so a recycled row never keeps the
        // previous user's checked state.
        selectButton.isChecked = item.isSelected
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): InvitableUserViewHolder {
            val view = inflater.inflate(R.layout.list_item_group_user_list, parent, false)
            return InvitableUserViewHolder(view)
        }
    }
}
