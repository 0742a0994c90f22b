/*
 * Shows one action row on the group top screen, a single text view whose text and color come from
 * a GroupTopActionViewModel. The create method inflates the add-action row layout without
 * attaching it to the parent.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopActionViewModel
import jp.co.fincapp.R

class GroupTopActionViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Looked up once, on the first access, and then reused across rebinds.
     */
    val contentView: TextView by lazy { rootView.findViewById(R.id.content) }

    fun bind(item: GroupTopActionViewModel) {
        contentView.text = item.title
        contentView.run {
            // textColor is a color resource id and is turned into a color using the row's context.
            setTextColor(ContextCompat.getColor(itemView.context, item.textColor))
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): GroupTopActionViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_group_top_add_action, parent, false
            )
            return GroupTopActionViewHolder(rootView)
        }
    }
}
