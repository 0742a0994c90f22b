/*
 * Shows one member row of the group top or invitation list. create inflates the row and returns a
 * holder. bind loads the member's thumbnail from its URL string into the icon, scaled to fill, and
 * then sets the member's name as the text. Both views are found lazily once and reused each time
 * the holder is rebound to another item.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopMemberViewModel
import jp.co.fincapp.R

/**
 * グループ招待/トップ画面のグループメンバーのリストアイテムひとつに対するViewHolder
 */
class GroupTopMemberViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * アイコン
     */
    val iconView: ImageView by lazy {
        // Found on first access, so findViewById runs once per holder instead of on every bind.
        itemView.findViewById<ImageView>(R.id.icon)
    }

    /**
     * コンテンツテキスト
     */
    val contentView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.content)
    }

    /**
     * バインド
     */
    fun bind(item: GroupTopMemberViewModel) {

        // サムネイルを読み込み
        iconView.loadImage(
            Uri.parse(item.url),
            scaleType = Scale.FILL
        )

        // 文字列設定
        contentView.text = item.name

    }

    companion object {
        /*
         * viewHolderの作成
        */
        fun create(parent: ViewGroup): GroupTopMemberViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_group_top_member, parent, false)
            return GroupTopMemberViewHolder(view)
        }
    }
}
