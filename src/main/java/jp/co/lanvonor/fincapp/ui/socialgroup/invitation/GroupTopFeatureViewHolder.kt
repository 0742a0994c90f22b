/*
 * Shows one feature entry on the group top screen as an icon with a name below or beside it, both
 * taken from a GroupTopFeatureViewModel. The create method inflates the feature layout without
 * attaching it to the parent, and the views are found lazily on first use.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopFeatureViewModel
import jp.co.fincapp.R

class GroupTopFeatureViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    val iconView: ImageView by lazy { rootView.findViewById(R.id.icon) }
    val nameView: TextView by lazy { rootView.findViewById(R.id.name) }

    fun bind(item: GroupTopFeatureViewModel) {
        // item.icon is a drawable resource id, so it is set directly with no image loading.
        iconView.run { setImageResource(item.icon) }
        nameView.run {
            text = item.name
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ): GroupTopFeatureViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.view_group_top_feature, parent, false
            )
            return GroupTopFeatureViewHolder(rootView)
        }
    }
}
