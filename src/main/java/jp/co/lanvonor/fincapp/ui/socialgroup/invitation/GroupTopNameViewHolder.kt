/*
 * Shows the group name row. create inflates the name row layout into a new holder, and bind copies
 * the view model's name into its single text view, which is found lazily and then reused.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopNameViewModel
import jp.co.fincapp.R

/**
 * グループ画面/招待時グループ名ビューホルダー
 */
class GroupTopNameViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /** グループ招待のコンテンツテキスト */
    val contentView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.content)
    }

    /**
     * バインド
     */
    fun bind(item: GroupTopNameViewModel) {
        // Replaces any text left from an earlier bind, since recycled holders are rebound to other
        // items.
        contentView.text = item.name
    }

    companion object {
        /**
         * viewHolderの作成
         */
        fun create(parent: ViewGroup): GroupTopNameViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_group_top_name, parent, false)
            return GroupTopNameViewHolder(view)
        }
    }
}
