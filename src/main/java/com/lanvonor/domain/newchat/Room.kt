/*
 * Describes a chat room: a nested master record (id, title, image), a joined flag and an unread
 * count.
 */
package com.lanvonor.domain.newchat

import co.jp.lanvonor.domain.common.ImageAggregate

data class Room(
    val master: Master,
    val isJoined: Boolean,
    val unreadCount: Int
) {
    data class Master(
        val id: Id,
        val title: String,
        val image: ImageAggregate
    ) {
        data class Id(
            val value: Long
        )
    }
}
