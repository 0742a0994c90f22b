/*
 * RecyclerView holder for a notification message row that shows only the message title in one text
 * view.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val notificationView: TextView
        get() = itemView.findViewById(R.id.room_notification)

    companion object {
        // Inflates against group without attaching, because RecyclerView attaches the item view
        // itself.
        fun create(group: ViewGroup?): NotificationViewHolder {
            return NotificationViewHolder(
                LayoutInflater.from(group?.context)
                    .inflate(R.layout.view_message_content_notification, group, false)
            )
        }
    }

    fun bind(notificationMessageViewData: FiChatContentViewData.NotificationMessageViewData) {
        // The text view is looked up by id on every bind rather than cached.
        notificationView.text = notificationMessageViewData.title
    }

}
