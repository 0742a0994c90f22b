/*
 * Common shape of a chat room list entry: room id, unread count, title, subtitle and latest
 * message. It also defines shared string constants for passing or updating a summary.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.ImageUrl

import java.io.Serializable
import java.util.Date

interface FiChatRoomSummary : Serializable {
    val chatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId
    val unreadCount: Int
    val label: String?
    override fun equals(other: Any?): Boolean
    val iconImage: ImageUrl?
    val title: String
    val subtitle: String?
    val latestSentMessage: String?
    val latestSentAt: Date?

    companion object {
        // These keys and action names are plain strings, so the sending and receiving sides must
        // both use these same constants.
        const val EXTRA_FI_CHAT_ROOM_SUMMARY = "extra_fi_chat_room_summary"
        const val EXTRA_FI_CHAT_ROOM_ID = "extra_fi_chat_room_id"
        const val ACTION_FI_CHAT_ROOM_SUMMARY_UPDATE = "action_fi_chat_room_summary_update"
        const val ACTION_FI_CHAT_ROOM_SUMMARY_REMOVE = "action_fi_chat_room_summary_remove"
    }
}
