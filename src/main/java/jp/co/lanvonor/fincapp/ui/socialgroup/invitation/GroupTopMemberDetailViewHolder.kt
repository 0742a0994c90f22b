/*
 * Wraps one detail row of the group top or invitation member list. Holders are built only through
 * create, which inflates the detail row layout with the parent's context. The icon and text views
 * are found inside that row on first read and then kept for the holder's life.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopMemberDetailViewModel
import jp.co.fincapp.R

/**
 * グループ招待時/トップ画面のグループメンバー詳細のリストアイテムひとつ(詳細)に対するViewHolder
 */
class GroupTopMemberDetailViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * アイコン
     */
    private val iconView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.icon)
    }

    /**
     * コンテンツテキスト
     */
    private val contentView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.content)
    }


    /**
     * バインド
     */
    fun bind(item : GroupTopMemberDetailViewModel) {


    }

    companion object {
        /**
         * viewHolderの作成
         */
        fun create(parent: ViewGroup): GroupTopMemberDetailViewHolder {
            // Inflating against the parent with attachToRoot false takes layout params from the
            // RecyclerView and leaves attaching the row to it.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_group_top_member_detail, parent, false)
            return GroupTopMemberDetailViewHolder(view)
        }
    }
}
