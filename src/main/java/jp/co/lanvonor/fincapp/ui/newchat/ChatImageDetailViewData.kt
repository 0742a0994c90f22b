/*
 * Carries one chat image's room, message, title, post time, URL and delete flag; only roomId is
 * required.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import java.io.Serializable
import java.time.OffsetDateTime

data class ChatImageDetailViewData(
    val roomId: Long,
    val messageId: Long?,
    val title: String?,
    val postedAt: OffsetDateTime?,
    val imageUrl: String?,
    val deletable: Boolean?,
) : Serializable
