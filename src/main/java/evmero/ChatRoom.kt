/*
 * Read-only state of one chat room, the type OpenedChatStrategy's chatRoom stream emits; the
 * subtitle and oldest unread id may be null.
 */
package evmero

/**
 * Snapshot of a room.
 */
interface ChatRoom {
    val formEnabled: Boolean
    val unreadCount: Int
    val hasNextPage: Boolean
    val title: String
    val subtitle: String?
    val chatLogs: List<ChatLog>
    val functionalMenuComponents: List<FunctionalMenuComponent>
    val optionMenuItems: List<ChatMenuItem>
    val isAccessible: Boolean
    val unconfirmedMessageIds: List<MessageId>
    val oldestUnreadMessageId: MessageId?
    val chatRoomId: RoomId
}
