package jp.co.lanvonor.fincapp.ui.chat

import com.lanvonor.domain.fichat.FiChatMember

import java.util.Date

/**
 * A chat message drawn in a conversation balloon: who sent it, when, and on which side.
 */
interface ChatConversationMessage {
    val sender: FiChatMember?
    val postedAt: Date
    val isFromRight: Boolean
}
