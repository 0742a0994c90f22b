/*
 * Shows the user's own chat message by setting its text on the message TextView; bind does nothing
 * when the layout lacks that view.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.appsflyer.R
import com.lanvonor.domain.aichat.chatcontents.UserMessageAiChatContent

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder

class UserMessageAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup
) : AiChatViewHolder(inflater, viewType, parent) {

    fun bind(content: UserMessageAiChatContent) {
        itemView.findViewById<TextView?>(R.id.message)?.let {
            it.text = content.message
        }
    }
}
