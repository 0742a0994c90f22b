/*
 * Holds the update-promotion content view. It has no bind, so the view shows only what its layout
 * defines, and create inflates it without attaching it to the parent.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.fincapp.R

class UpdatePromotionContentViewHolder(override val itemView: View) : VerticalContentViewHolder {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): UpdatePromotionContentViewHolder =
            inflater.inflate(
                R.layout.view_vertical_component_content_update_promotion,
                parent,
                false
            ).let { UpdatePromotionContentViewHolder(it) }
    }
}
