/*
 * Shows a single text row for the case with no invitable users. create inflates the row layout,
 * and bind resolves the view model's string resource into it.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class NoInvitableUserViewHolder private constructor(
    view: View,
) : RecyclerView.ViewHolder(view) {
    private val contentView: TextView = view.findViewById(R.id.template_no_user)

    fun bind(item: NoInvitableUserViewModel) {
        // content is a string resource id resolved through the row's context, not literal text.
        contentView.text = itemView.context.getText(item.content)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ) = NoInvitableUserViewHolder(
            inflater.inflate(R.layout.list_item_group_no_user, parent, false),
        )
    }
}
