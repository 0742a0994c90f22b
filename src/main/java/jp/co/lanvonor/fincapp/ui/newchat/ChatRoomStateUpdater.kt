/*
 * Invoking it publishes the room's oldest unread message id, then hides progress, then signals an
 * invalid room only when the room is not accessible.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import evmero.ChatRoom

internal class ChatRoomStateUpdater(
    private val handler: ChatDefaultHandler,
    private val room: ChatRoom,

) {
    suspend operator fun invoke() {
        handler.oldestUnmarkedMessageUuidFlow.emit(room.oldestUnreadMessageId)
        handler.progressVisibleFlow.emit(false)
        if (!room.isAccessible) handler.chatRoomInvalidFlow.emit(Unit)
    }
}
