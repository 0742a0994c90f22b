/*
 * Inflates the update-promotion message layout into a fresh row holder. The view is built with the
 * parent's layout params but not attached, since RecyclerView attaches rows itself.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class UpdatePromotionMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun create(parent: ViewGroup?): UpdatePromotionMessageViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(
                R.layout.view_message_content_update_promotion,
                parent,
                false
            )
            return UpdatePromotionMessageViewHolder(view)
        }
    }
}
