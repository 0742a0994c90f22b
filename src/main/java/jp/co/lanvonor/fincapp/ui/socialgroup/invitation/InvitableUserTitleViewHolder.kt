/*
 * Holds a section title row of the invitable-user list: create inflates the title layout without
 * attaching it to the parent, and bind sets the text from the string resource id carried by the
 * view model.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class InvitableUserTitleViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

    private val contentTitle = view.findViewById<TextView>(R.id.template_user_title)

    fun bind(item: InvitableUserTitleViewModel) {
        // getText keeps any styling defined in the resource.
        contentTitle.text = itemView.context.getText(item.titleRes)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): InvitableUserTitleViewHolder {
            val view = inflater.inflate(R.layout.list_item_group_user_title, parent, false)
            return InvitableUserTitleViewHolder(view)
        }
    }
}
