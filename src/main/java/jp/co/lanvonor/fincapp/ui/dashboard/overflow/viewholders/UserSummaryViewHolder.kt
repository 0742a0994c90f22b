/*
 * Shows a user summary as an icon, a caption and a sub-caption, hiding each view whose value is
 * empty. It stores no view fields and instead looks its three views up again on every bind; create
 * inflates the row without attaching it.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.overflow.UserSummary

import com.appsflyer.R

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

class UserSummaryViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(userSummary: UserSummary) {
        val icon = itemView.findViewById<ImageView>(R.id.icon)
        val caption = itemView.findViewById<TextView>(jp.co.fincapp.R.id.caption)
        val subCaption = itemView.findViewById<TextView>(jp.co.fincapp.R.id.sub_caption)

        // Visibility is set on every bind in both directions, so a recycled row never keeps a view
        // that an earlier user's data had shown or hidden.
        icon.visibility =
            if (userSummary.imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        caption.visibility =
            if (userSummary.caption.isNotEmpty()) View.VISIBLE else View.GONE
        subCaption.visibility =
            if (userSummary.subCaption.isNotEmpty()) View.VISIBLE else View.GONE

        // Loading is skipped for an empty URL, which leaves the hidden icon holding whatever image
        // it had before.
        if (userSummary.imageUrl.isNotEmpty()) {
            val imageUrl = Uri.parse(userSummary.imageUrl)
            icon.loadImage(imageUrl)
        }
        caption.text = userSummary.caption
        subCaption.text = userSummary.subCaption
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): UserSummaryViewHolder {
            val view =
                inflater.inflate(jp.co.fincapp.R.layout.list_item_other_user_summary_item, parent, false)
            return UserSummaryViewHolder(view)
        }
    }
}
