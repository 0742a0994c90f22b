/*
 * Models one chat room as an immutable value whose chatLogs run newest first, so the first entry
 * is the latest and the last is the oldest. Sending flows swap or drop a pending PostingMessage by
 * its request uuid, and each such change returns a copied room. Fetched messages are merged into
 * the log by date with duplicates dropped, and the log can be returned with day-separator system
 * messages added.
 */
package com.lanvonor.domain.newchat

import co.jp.lanvonor.domain.common.ImageAggregate
import com.lanvonor.domain.newchat.Message.PostingMessage
import com.lanvonor.domain.newchat.Message.UserMessage
import evmero.ChatMenuItem
import evmero.ChatRoom
import evmero.FunctionalMenuComponent
import java.time.OffsetDateTime

data class NewChatRoom(
    override val chatRoomId: NewRoomId,
    override val title: String = "",
    val image: ImageAggregate,
    val isJoined: Boolean = true,
    override val unreadCount: Int = 0,
    override val chatLogs: List<Message> = emptyList(),
    override val unconfirmedMessageIds: List<UserMessage.Id> = emptyList(),
    val latestReadAt: OffsetDateTime,
    override val hasNextPage: Boolean = false
) : ChatRoom {
    override val subtitle: Nothing? = null
    override val formEnabled: Boolean = true
    override val functionalMenuComponents: List<FunctionalMenuComponent> = emptyList()
    override val optionMenuItems: List<ChatMenuItem> = emptyList()
    override val isAccessible: Boolean = true

    /**
     * Fixed to id 0 whatever the log holds.
     */
    override val oldestUnreadMessageId: UserMessage.Id
        get() = UserMessage.Id(value = 0)

    /**
     * Null when the oldest entry is not a UserMessage, such as a pending post.
     */
    val fetchedOldestMessageId: UserMessage.Id?
        get() {
            return chatLogs.lastOrNull()?.let { it as? UserMessage }?.id
        }

    val fetchedLatestMessageId: UserMessage.Id?
        get() {
            return chatLogs.firstOrNull()?.let { it as? UserMessage }?.id
        }

    /**
     * Every pending post with a matching uuid is swapped in place; if none matches, the copy has
     * the same log.
     */
    fun copyWithReplacingMessage(
        uuid: CreateMessageRequest.Uuid,
        message: Message
    ): NewChatRoom {
        val list = chatLogs.map {
            if ((it as? Message.PostingMessage)?.postData?.uuid == uuid) {
                message
            } else {
                it
            }
        }
        return copy(chatLogs = list)
    }

    fun copyWithRemovingMessage(
        uuid: CreateMessageRequest.Uuid
    ): NewChatRoom {
        val list = chatLogs.filter {
            !((it as? Message.PostingMessage)?.postData?.uuid == uuid)
        }
        return copy(chatLogs = list)
    }

    /**
     * Returns only the merged list and leaves this room unchanged. The stable sort keeps existing
     * entries ahead of new ones with equal dates, so distinctBy keeps the newest copy and, on a
     * tie, the one already held.
     */
    fun mergeMessages(
        newMessages: List<Message>
    ): List<Message> {
        return (chatLogs + newMessages)
            .sortedByDescending {
                it.date
            }
            .asSequence()
            .distinctBy {
                when (it) {
                    is UserMessage -> it.id
                    is PostingMessage -> it.postData.uuid
                    is Message.SystemMessage -> it.text
                    is Message.Undefined -> it.date
                }
            }
            .toList()
    }

    // 日付システムメッセージを挟み込む
    fun chatLogWithDaySystemMessage(): List<Message> {
        // Inserts go into this copy while chatLogs is read unchanged, so dateAddCount shifts each
        // index past the separators already added.
        val postedAtList = chatLogs.toMutableList()
        if (postedAtList.isEmpty()) return emptyList()

        var dateAddCount = 0
        fun addToMessageList(i: Int, time: OffsetDateTime) {
            // 日付表記
            val date = if (OffsetDateTime.now().year == time.year) {
                ""
            } else {
                "${time.year}/"
            }
            val message = Message.SystemMessage(
                time,
                "$date${time.monthValue}/${time.dayOfMonth}"
            )
            // 挿入
            if (postedAtList.size >= i + dateAddCount) {
                // The separator goes right after message i. For example, [A 6/2, B 6/1] in this
                // year becomes [A, "6/2", B, "6/1"].
                postedAtList.add(i + 1 + dateAddCount, message) // 最後にいくほどリストのindexはずれるので
                dateAddCount += 1
            }
        }
        // The last message always gets a separator for its own day if it has a time; any other
        // message gets one only when the next, older entry is on an earlier day.
        chatLogs.mapIndexed { i, message ->
            if (chatLogs.size >= i + 1) {
                if (i + 1 == chatLogs.size) {
                    val nowTime = time(message)
                    if (nowTime != null) {
                        addToMessageList(i, nowTime)
                    }
                } else {
                    val nextMessage = chatLogs[i + 1]
                    val nowTime = time(message)
                    if (nowTime != null) {
                        val nextTime = time(nextMessage)
                        // A null time on either message skips the separator.
                        if (nextTime != null &&
                            nowTime.toLocalDate() != nextTime.toLocalDate() &&
                            nowTime.isAfter(nextTime)
                        ) {
                            addToMessageList(i, nowTime)
                        }
                    }
                }
            }
        }
        return postedAtList
    }

    /**
     * A pending post takes the current time, so it gets today's label; Undefined gives null.
     */
    private fun time(message: Message) =
        when (message) {
            is Message.UserMessage -> message.postedAt
            is Message.SystemMessage -> message.postedAt
            is PostingMessage -> OffsetDateTime.now()
            else -> null
        }
}
