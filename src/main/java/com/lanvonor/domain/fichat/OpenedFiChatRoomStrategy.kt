package com.lanvonor.domain.fichat

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatMessageUuid

import evmero.ChatMenuStrategy
import evmero.ChatMessage
import evmero.ChatMessagePostData
import evmero.MessageId
import evmero.OpenedChatStrategy
import evmero.PostingMessageIdentifier

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class OpenedFiChatRoomStrategy<T : FiChatRoomUniqueIdentifier.FiChatRoomId>(
        chatRoom: FiChatRoom<T>,
        private val repository: OpenedFiChatRoomRepository<T>,
        private val menuStrategy: ChatMenuStrategy
) : OpenedChatStrategy {

    companion object {
        private const val POLLING_INITIAL_DELAY = 1L
        private const val POLLING_INTERVAL = 3L
    }

    override val chatRoom = BehaviorProcessor.create<FiChatRoom<T>>()
    private var connectDisposable: Disposable? = null
    private var requestBeforeDisposable: Disposable? = null

    private val postingDisposables =
            hashMapOf<FiChatRoomUniqueIdentifier.FiChatMessageUuid, Disposable>()

    private val compositeDisposable = CompositeDisposable()

    init {
        this.chatRoom.onNext(chatRoom)

        // Watches the newest message of the room; only received messages pass through
        this.chatRoom.map {
            it.sortedMessages.sortedBy { it.date }.lastOrNull()
                    ?: Flowable.empty<FiChatMessage>()
        }
                .filter { it is FiChatReceivedMessage }
                .subscribeOn(Schedulers.io())
                .let {
                    compositeDisposable.add(it.subscribe({
                    }, Timber::e))
                }

        menuStrategy.optionMenuItems
                .subscribeOn(Schedulers.io())
                .let {
                    compositeDisposable.add(
                            it.subscribe({ this.chatRoom.onNext(this.chatRoom.value?.copy(optionMenuItems = it)) }, Timber::e)
                    )
                }

        menuStrategy.functionalMenus.let {
            compositeDisposable.add(it.subscribe({
                this.chatRoom.onNext(this.chatRoom.value?.copy(functionalMenus = it))
            }, Timber::e))
        }

        menuStrategy.chatRoomInvalid.let {
            compositeDisposable.add(it.subscribe({ this.chatRoom.onNext(this.chatRoom.value?.invalidateRoom()) }, Timber::e))
        }
    }

    override fun initMenu() {
        menuStrategy.initMenu()
    }

    override fun fetchInitialMessage(fincUserId: Long) {
    }

    override fun fetchPastChatMessages(limit: Int) {
        if (requestBeforeDisposable != null && !requestBeforeDisposable!!.isDisposed) return

        val chatRoom = this.chatRoom.value ?: return
        requestBeforeDisposable = customerFetchBefore(limit, chatRoom)
    }

    private fun customerFetchBefore(limit: Int, chatRoom: FiChatRoom<T>): Disposable? {
        val oldestMessageId = chatRoom.oldestMessageUuid ?: return null
        return repository.fetchMessagesBefore(limit, chatRoom.chatRoomId, oldestMessageId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    this.chatRoom.onNext(this.chatRoom.value?.copy(
                            hasPastMessages = !it.messages.isEmpty(),
                            latestMessageAt = it.latestMessageAt,
                            latestMessageSummary = it.latestMessageSummary
                    ))
                    addConfirmedMessages(it.messages)
                    requestBeforeDisposable?.dispose()
                }, {
                    Timber.e(it)
                })
    }

    override fun connect(fincUserId: Int) {
        if (connectDisposable != null && !connectDisposable!!.isDisposed) return

        val chatRoom = this.chatRoom.value ?: return
        connectDisposable = Flowable.interval(POLLING_INITIAL_DELAY, POLLING_INTERVAL, TimeUnit.SECONDS)
                .flatMapSingle {
                    repository.fetchMessagesAfter(fincUserId, chatRoom.chatRoomId, chatRoom.latestMessageUuid)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    addLatestMessages(it)
                }, Timber::e)
    }

    override fun disconnect() {
        connectDisposable?.dispose()
    }

    override fun sendMessage(fincUserId: Int, postData: ChatMessagePostData) {
        if (postData !is FiChatMessagePostData) return
        val chatRoom = this.chatRoom.value ?: return
        val postingProcessor = BehaviorSubject.create<Int>()

        val postingMessage = postData.convertToPostingMessage(postingProcessor)

        val uuid = postData.uuid
        postingDisposables[uuid] = repository
                .postMessage(fincUserId, chatRoom.chatRoomId, postData, postingProcessor)
                .doOnSubscribe {
                    addConfirmedMessage(postingMessage)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    replaceSendMessage(postingMessage, it)
                }, {
                    removeMessage(postingMessage)
                    Timber.e(it)
                })
    }

    override fun deleteChatMessage(id: MessageId) {
    }

    override fun hideChatMessage(id: MessageId) {
    }

    override fun reportChatMessage(id: MessageId) {
    }


    override fun cancelPostMessage(id: PostingMessageIdentifier) {
        val uuid = id as? FiChatMessageUuid ?: return
        postingDisposables[uuid]?.dispose()
        postingDisposables -= uuid
        removePostingMessage(uuid)
    }

    override fun postChatCommand(commandAction: FiChatCommandAction) {
        menuStrategy.postChatCommand(commandAction)
    }

    @Synchronized
    private fun addConfirmedMessages(messages: List<FiChatMessage>) {
        val chatRoom = this.chatRoom.value ?: return
        val unique = messages
                .filter { newMessage ->
                    chatRoom.sortedMessages.none { oldMessage -> oldMessage.uuid == newMessage.uuid }
                }
        val sortedMessages = chatRoom.sortedMessages.toMutableList()
        sortedMessages.addAll(unique)
        this.chatRoom.onNext(chatRoom.copy(sortedMessages = sortedMessages))
    }

    private fun addLatestMessages(messages: FiChatMessages) {
        val newestMessages = messages.messages
        val chatRoom = this.chatRoom.value ?: return

        val updatedMessages = chatRoom.sortedMessages
                .filter { oldMessage -> newestMessages.any { newMessage -> newMessage.uuid == oldMessage.uuid } }

        val uniqueMessages = newestMessages
                .filter { newMessage ->
                    chatRoom.sortedMessages.none { oldMessage -> oldMessage.uuid == newMessage.uuid }
                }

        val unconfirmedMessageIds = chatRoom.unconfirmedMessageIds + uniqueMessages.map { it.uuid }

        val sortedMessages = chatRoom.sortedMessages.toMutableList()
        sortedMessages.removeAll(updatedMessages)
        sortedMessages.addAll(newestMessages)

        this.chatRoom.onNext(chatRoom.copy(
                sortedMessages = sortedMessages,
                latestMessageAt = messages.latestMessageAt,
                latestMessageSummary = messages.latestMessageSummary,
                unreadCount = chatRoom.unreadCount + uniqueMessages.map { it.uuid }.size,
                unconfirmedMessageIds = unconfirmedMessageIds
        ))
    }

    private fun replaceSendMessage(postingMessage: FiChatPostingMessage<*>, it: FiChatReceivedMessage) {
        val unconfirmedMessageIds = chatRoom.value?.unconfirmedMessageIds ?: emptyList()
        val chatRoom = this.chatRoom.value ?: return
        val sortedMessages = chatRoom.sortedMessages.toMutableList()
        sortedMessages.remove(postingMessage)
        sortedMessages.add(it)

        var unreadCount = this.chatRoom.value?.unreadCount ?: 0
        unreadCount++

        this.chatRoom.onNext(chatRoom.copy(
                sortedMessages = sortedMessages,
                unreadCount = unreadCount,
                unconfirmedMessageIds = unconfirmedMessageIds + listOf(it.uuid)
        ))
    }

    private fun addConfirmedMessage(message: FiChatMessage) {
        addConfirmedMessages(listOf(message))
    }

    private fun removeMessages(messages: List<ChatMessage>) {
        val chatRoom = this.chatRoom.value ?: return
        val sortedMessages = chatRoom.sortedMessages.toMutableList()
        sortedMessages.removeAll(messages)
        this.chatRoom.onNext(chatRoom.copy(sortedMessages = sortedMessages))
    }

    private fun removeMessage(message: ChatMessage) {
        removeMessages(listOf(message))
    }

    private fun removePostingMessage(id: MessageId) {
        val chatRoom = this.chatRoom.value ?: return
        val removeTarget = chatRoom.sortedMessages
                .filterIsInstance<FiChatPostingMessage<*>>()
                .firstOrNull { it.postData.uuid == id }

        removeTarget?.let(::removeMessage)
    }

    override fun confirmChatMessage(id: MessageId) {
        val messageId = id as? FiChatMessageUuid ?: return
        if (messageId == this.chatRoom.value?.oldestUnreadMessageId &&
                this.chatRoom.value?.oldestUnreadMessageId != this.chatRoom.value?.unconfirmedMessageIds?.firstOrNull()
        ) {
            markAllConfirmedMessages()
        }

        if (chatRoom.value?.unreadCount == chatRoom.value?.unconfirmedMessageIds?.size &&
                messageId == chatRoom.value?.unconfirmedMessageIds?.lastOrNull()
        ) {
            postMarkedChatMessagePosition(messageId)
            confirmedMessageUuIds(messageId)
            return
        }

        if (id == chatRoom.value?.unconfirmedMessageIds?.lastOrNull()) {
            confirmedMessageUuIds(messageId)
        }
    }

    override fun confirmAllChatMessages() {
        chatRoom.value?.unconfirmedMessageIds
                ?.lastOrNull()
                ?.let { confirmChatMessage(it) }
    }

    override fun markAllConfirmedMessages() {
        val markAllMessageUuid = chatRoom.value?.latestConfirmedMessageUuid
        if (markAllMessageUuid != null) {
            postMarkedChatMessagePosition(markAllMessageUuid)
        }
    }

    private fun postMarkedChatMessagePosition(messageUuid: FiChatMessageUuid) {
        val chatRoom = this.chatRoom.value ?: return
        val receivedMessages = chatRoom.sortedMessages.filterIsInstance<FiChatReceivedMessage>()
        val receivedMessageIds = receivedMessages
                .sortedBy { it.date }
                .reversed()
                .map { it.uuid }
        this.chatRoom.onNext(chatRoom.copy(unreadCount = receivedMessageIds.indexOf(messageUuid)))

        val currentChatRoom = checkNotNull(this.chatRoom.value)

        compositeDisposable.add(repository.readChat(currentChatRoom.chatRoomId, messageUuid.value)
                .subscribeOn(Schedulers.io())
                .subscribe({
                }, {
                    Timber.e(it)
                }))
    }

    private fun confirmedMessageUuIds(messageId: FiChatMessageUuid) {
        val unconfirmedMessageIds = this.chatRoom.value?.unconfirmedMessageIds ?: return
        if (!unconfirmedMessageIds.contains(messageId)) return
        val chatRoom = this.chatRoom.value ?: return
        val subList = unconfirmedMessageIds.subList(0, unconfirmedMessageIds.indexOf(messageId) + 1)
        unconfirmedMessageIds.toMutableList().apply {
            removeAll(subList)
            this@OpenedFiChatRoomStrategy.chatRoom.onNext(chatRoom.copy(
                    unconfirmedMessageIds = this
            ))
        }
    }

    fun clear() {
    }
}
