/*
 * Shows one section title in the group user list; holders are built only through create, which
 * uses an inflater supplied by the caller. bind formats the title's string resource with its user
 * count.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

/**
 * グループ作成のグループメンバーリスト(タイトル)に対するViewHolder
 */
class GroupUserListTitleViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * コンテンツタイトル
     */
    private val contentTitle : TextView
        get() = itemView.findViewById(R.id.template_user_title)

    /**
     * バインド
     */
    fun bind(item: GroupUserListTitleViewModel) {

        // The text view is looked up again on every read. resId must be set, or !! throws. With a
        // format such as "Members (%d)" and a count of 3, the text becomes "Members (3)".
        contentTitle.text = itemView.context.getString(item.resId!!, item.userCount)
    }

    companion object {
        /**
         * ユーザーリストのタイトルビューホルダーの作成
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): GroupUserListTitleViewHolder {
            // attachToRoot is false, because the RecyclerView attaches the row itself.
            val view = inflater.inflate(
                R.layout.group_user_list_title,
                parent,
                false
            )
            return GroupUserListTitleViewHolder(view)
        }
    }
}
