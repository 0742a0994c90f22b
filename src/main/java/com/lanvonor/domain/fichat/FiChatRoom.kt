package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatMessageUuid
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId

import evmero.ChatMenuItem
import evmero.ChatRoom
import evmero.FunctionalMenuComponent

import java.util.Date

/**
 * An opened chat room. Every change goes through copy, which keeps the kind of room and its id.
 */
sealed class FiChatRoom<T : FiChatRoomId>(val state: State) : ChatRoom, FiChatRoomSummary {

    data class State(
        val name: String,
        val description: String?,
        val members: List<FiChatMember>,
        val sortedMessages: List<FiChatMessage>,
        val isFormEnabled: Boolean,
        val hasPastMessages: Boolean,
        val unreadCount: Int,
        val latestMessageAt: Date?,
        val latestMessageSummary: String?,
        val optionMenuItems: List<ChatMenuItem> = emptyList(),
        val functionalMenus: List<FunctionalMenuComponent> = emptyList(),
        val unconfirmedMessageIds: List<FiChatMessageUuid> = emptyList(),
        val isAccessible: Boolean = true,
    ) {
        constructor(
            hasMessage: Boolean,
            name: String,
            description: String?,
            members: List<FiChatMember>,
            messages: List<FiChatMessage>,
            sendingMessages: List<FiChatMessage>,
            failedMessages: List<FiChatMessage>,
            isFormEnabled: Boolean,
            unreadMessageCount: Int,
            latestMessageAt: Date?,
            latestMessageSummary: String?,
        ) : this(
            name = name,
            description = description,
            members = members,
            sortedMessages = (messages + sendingMessages + failedMessages).sortedBy { it.date },
            isFormEnabled = isFormEnabled,
            hasPastMessages = hasMessage,
            unreadCount = unreadMessageCount,
            latestMessageAt = latestMessageAt,
            latestMessageSummary = latestMessageSummary,
        )
    }

    abstract override val chatRoomId: T

    protected abstract fun withState(state: State): FiChatRoom<T>

    val name: String get() = state.name
    val description: String? get() = state.description
    val members: List<FiChatMember> get() = state.members
    val sortedMessages: List<FiChatMessage> get() = state.sortedMessages
    val hasPastMessages: Boolean get() = state.hasPastMessages
    val latestMessageAt: Date? get() = state.latestMessageAt
    val latestMessageSummary: String? get() = state.latestMessageSummary
    val functionalMenus: List<FunctionalMenuComponent> get() = state.functionalMenus

    override val formEnabled: Boolean get() = state.isFormEnabled
    override val unreadCount: Int get() = state.unreadCount
    override val hasNextPage: Boolean get() = state.hasPastMessages
    override val title: String get() = state.name
    override val subtitle: String? get() = state.description
    override val chatLogs: List<FiChatMessage> get() = state.sortedMessages.sortedBy { it.date }
    override val functionalMenuComponents: List<FunctionalMenuComponent> get() = state.functionalMenus
    override val optionMenuItems: List<ChatMenuItem> get() = state.optionMenuItems
    override val isAccessible: Boolean get() = state.isAccessible
    override val unconfirmedMessageIds: List<FiChatMessageUuid> get() = state.unconfirmedMessageIds

    // As a summary for the room list (the chat screen broadcasts the room it shows).
    override val label: String? get() = null
    override val iconImage: ImageUrl? get() = (this as? GroupChatRoom)?.imageUrl
    override val latestSentMessage: String? get() = state.latestMessageSummary
    override val latestSentAt: Date? get() = state.latestMessageAt

    private val receivedByDate: List<FiChatReceivedMessage>
        get() = state.sortedMessages.filterIsInstance<FiChatReceivedMessage>().sortedBy { it.date }

    /** The message older ones are fetched before; null when no message has arrived yet. */
    val oldestMessageUuid: FiChatMessageUuid? get() = receivedByDate.firstOrNull()?.uuid

    /** The message newer ones are fetched after. */
    val latestMessageUuid: FiChatMessageUuid? get() = receivedByDate.lastOrNull()?.uuid

    /** The newest received message the user has already seen. */
    val latestConfirmedMessageUuid: FiChatMessageUuid?
        get() = receivedByDate.lastOrNull { it.uuid !in state.unconfirmedMessageIds }?.uuid

    /** Counted back from the newest received message by the number of unread ones. */
    override val oldestUnreadMessageId: FiChatMessageUuid?
        get() = if (state.unreadCount <= 0) null
        else receivedByDate.asReversed().getOrNull(state.unreadCount - 1)?.uuid

    fun copy(
        sortedMessages: List<FiChatMessage> = state.sortedMessages,
        hasPastMessages: Boolean = state.hasPastMessages,
        latestMessageAt: Date? = state.latestMessageAt,
        latestMessageSummary: String? = state.latestMessageSummary,
        unreadCount: Int = state.unreadCount,
        unconfirmedMessageIds: List<FiChatMessageUuid> = state.unconfirmedMessageIds,
        optionMenuItems: List<ChatMenuItem> = state.optionMenuItems,
        functionalMenus: List<FunctionalMenuComponent> = state.functionalMenus,
    ): FiChatRoom<T> = withState(
        state.copy(
            sortedMessages = sortedMessages,
            hasPastMessages = hasPastMessages,
            latestMessageAt = latestMessageAt,
            latestMessageSummary = latestMessageSummary,
            unreadCount = unreadCount,
            unconfirmedMessageIds = unconfirmedMessageIds,
            optionMenuItems = optionMenuItems,
            functionalMenus = functionalMenus,
        )
    )

    /** The room can no longer be used (left, removed); the form and menus go with it. */
    fun invalidateRoom(): FiChatRoom<T> = withState(
        state.copy(isAccessible = false, isFormEnabled = false, optionMenuItems = emptyList(), functionalMenus = emptyList())
    )

    override fun equals(other: Any?): Boolean =
        other is FiChatRoom<*> && other.javaClass == javaClass && other.chatRoomId == chatRoomId && other.state == state

    override fun hashCode(): Int = 31 * chatRoomId.hashCode() + state.hashCode()

    class DirectChatRoom<T : FiChatRoomId.DirectChatRoomId>(
        override val chatRoomId: T,
        state: State,
    ) : FiChatRoom<T>(state) {
        constructor(
            id: T,
            hasMessage: Boolean,
            name: String,
            description: String?,
            members: List<FiChatMember>,
            messages: List<FiChatMessage>,
            sendingMessages: List<FiChatMessage>,
            failedMessages: List<FiChatMessage>,
            isFormEnabled: Boolean,
            unreadMessageCount: Int,
            latestMessageAt: Date? = null,
            latestMessageSummary: String? = null,
        ) : this(
            id,
            State(hasMessage, name, description, members, messages, sendingMessages, failedMessages,
                isFormEnabled, unreadMessageCount, latestMessageAt, latestMessageSummary)
        )

        /** Two members: the user and one other. */
        val is1On1: Boolean get() = members.size == 2

        val otherMembers: List<FiChatMember> get() = members.filterNot { it.isMe }

        override fun withState(state: State): DirectChatRoom<T> = DirectChatRoom(chatRoomId, state)
    }

    class GroupChatRoom(
        override val chatRoomId: FiChatRoomId.GroupChatRoomId,
        state: State,
        val imageUrl: ImageUrl?,
        val notificationSetting: NotificationSetting,
        val ownerInfo: BroadcastPostGroupIdentifier.OwnerInfo?,
    ) : FiChatRoom<FiChatRoomId.GroupChatRoomId>(state) {
        constructor(
            id: FiChatRoomId.GroupChatRoomId,
            hasMessage: Boolean,
            name: String,
            description: String?,
            members: List<FiChatMember>,
            messages: List<FiChatMessage>,
            sendingMessages: List<FiChatMessage>,
            failedMessages: List<FiChatMessage>,
            isFormEnabled: Boolean,
            unreadMessageCount: Int,
            imageUrl: ImageUrl?,
            notificationSetting: NotificationSetting,
            ownerInfo: BroadcastPostGroupIdentifier.OwnerInfo?,
            latestMessageAt: Date? = null,
            latestMessageSummary: String? = null,
        ) : this(
            id,
            State(hasMessage, name, description, members, messages, sendingMessages, failedMessages,
                isFormEnabled, unreadMessageCount, latestMessageAt, latestMessageSummary),
            imageUrl, notificationSetting, ownerInfo
        )

        override fun withState(state: State): GroupChatRoom =
            GroupChatRoom(chatRoomId, state, imageUrl, notificationSetting, ownerInfo)
    }

    data class NotificationSetting(val isEnabled: Boolean)
}
