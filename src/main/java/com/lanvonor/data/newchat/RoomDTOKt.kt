/*
 * Flattens a RoomDTO into NewChatRoom, taking id, title and image from the nested master and
 * parsing latestReadAt with OffsetDateTime.parse, which throws on malformed text.
 */
package com.lanvonor.data.newchat

import co.jp.lanvonor.domain.common.toImageAggregate
import com.lanvonor.domain.newchat.NewChatRoom
import com.lanvonor.domain.newchat.NewRoomId
import java.time.OffsetDateTime

fun RoomDTO.toDomain(): NewChatRoom {
    return NewChatRoom(
        chatRoomId = NewRoomId(master.id),
        title = master.title,
        image = master.image.toImageAggregate(),
        isJoined = isJoined,
        unreadCount = unreadCount,
        latestReadAt = OffsetDateTime.parse(latestReadAt),
    )
}
