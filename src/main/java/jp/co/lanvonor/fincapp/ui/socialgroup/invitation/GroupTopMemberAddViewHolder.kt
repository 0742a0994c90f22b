/*
 * Inflates the member-add action row for the group top screen through create, without attaching it
 * to the parent. The holder has no bind method, so the row shows the content defined in the
 * list_item_group_top_member_add_action layout.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class GroupTopMemberAddViewHolder private constructor(
    rootView: View,
) : RecyclerView.ViewHolder(rootView) {

    private val iconView: ImageView by lazy { rootView.findViewById(R.id.icon) }
    private val contentView: TextView by lazy { rootView.findViewById(R.id.content) }

    companion object {
        fun create(
            parent: ViewGroup
        ): GroupTopMemberAddViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_group_top_member_add_action, parent, false
            )
            return GroupTopMemberAddViewHolder(rootView)
        }
    }
}
