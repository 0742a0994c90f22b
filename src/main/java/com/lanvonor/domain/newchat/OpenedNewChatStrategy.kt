/*
 * Keeps one chat room's state in a BehaviorProcessor and updates it from RoomMessageRepository
 * calls that run on the io scheduler. connect starts a timer that polls for new messages. Each
 * poll makes one of three fetches: a one-off fetch around a requested message id, a fetch after
 * the latest known message, or an initial fetch with no anchor. fetchPastChatMessages pages
 * backward from the oldest known message. sendMessage shows a posting placeholder at once and
 * later replaces or removes it by uuid, while delete, hide and report outcomes leave through their
 * own processors.
 */
package com.lanvonor.domain.newchat

import com.lanvonor.domain.fichat.FiChatCommandAction
import com.lanvonor.domain.util.SchedulerProvider

import evmero.ChatMessagePostData
import evmero.MessageId
import evmero.OpenedChatStrategy
import evmero.PostingMessageIdentifier

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * [OpenedChatStrategy]の[NewChatRoom]のための実装
 */
class OpenedNewChatStrategy @AssistedInject constructor(
    @Assisted private val newChatRoom: NewChatRoom,
    private val schedulerProvider: SchedulerProvider,
    private val roomMessageRepository: RoomMessageRepository
) : OpenedChatStrategy {

    /**
     * Holds fetch, read-marker, delete, hide and report subscriptions; clear() empties it but
     * leaves it usable for later calls.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so disconnect can stop polling without cancelling
     * requests already in flight.
     */
    private val connectDisposable = CompositeDisposable()
    /**
     * One disposable per pending send, keyed by the request uuid, so cancelPostMessage can dispose
     * a single send.
     */
    private val postingMessageDisposables = mutableMapOf<CreateMessageRequest.Uuid, Disposable>()

    /**
     * Starts with the injected room, so subscribers to chatRoom get a room at once; every later
     * state is a copy pushed through onNext.
     */
    private val chatRoomProcessor: BehaviorProcessor<NewChatRoom> = BehaviorProcessor.createDefault(newChatRoom)
    override val chatRoom: Flowable<NewChatRoom> = chatRoomProcessor

    private val chatMessageEventProcessor: PublishProcessor<ChatMessageEvent> = PublishProcessor.create()
    val chatMessageEvent: Flowable<ChatMessageEvent> = chatMessageEventProcessor

    private val reportSucceededProcessor: PublishProcessor<ChatMessageEvent> = PublishProcessor.create()
    val reportSucceeded: Flowable<ChatMessageEvent> = reportSucceededProcessor

    /**
     * A BehaviorProcessor, so a subscriber that arrives after a failure still receives the most
     * recently failed request.
     */
    private val sendFailedProcessor: BehaviorProcessor<@JvmSuppressWildcards ChatMessagePostData> = BehaviorProcessor.create()
    val sendFailed: Flowable<@JvmSuppressWildcards ChatMessagePostData> = sendFailedProcessor

    /**
     * Zero means no particular message was requested; fetchInitialMessage sets a non-zero id that
     * the next poll uses.
     */
    private val initialFetchMessageId: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(0)

    override fun initMenu() = Unit

    override fun postChatCommand(commandAction: FiChatCommandAction) = Unit

    /**
     * Loads messages before the oldest one the room has fetched; fetchMessage merges them into the
     * room.
     */
    override fun fetchPastChatMessages(requestCount: Int) {
        val chatRoom = chatRoomProcessor.value ?: return
        fetchMessage(
            messageId = chatRoom.fetchedOldestMessageId,
            direction = FetchMessagesDirection.PREVIOUS
        )
    }

    private fun fetchLatestChatMessages() {
        // Example: after fetchInitialMessage(42), the next tick fetches AROUND id 42. Later ticks
        // fetch NEXT from fetchedLatestMessageId, or fetch NONE with a null id while the room has
        // no latest fetched id.
        when (getFetchType()) {
            FetchType.INITIAL_FETCH_MESSAGE_ID -> initialFetchMessageId.value?.let { fetchMessage(Message.UserMessage.Id(it), FetchMessagesDirection.AROUND) }
            FetchType.LATEST_MESSAGE -> chatRoomProcessor.value?.let { fetchMessage(it.fetchedLatestMessageId, FetchMessagesDirection.NEXT) }
            FetchType.INITIAL_LATEST_MESSAGE -> fetchMessage(null, FetchMessagesDirection.NONE)
        }
        // Reset after dispatch so a requested id drives one poll only, even if that fetch fails.
        initialFetchMessageId.onNext(0)
    }

    /**
     * Picks the fetch kind from the pending id first, then from whether the room already has a
     * latest fetched message id.
     */
    private fun getFetchType(): FetchType =
        if (initialFetchMessageId.value == 0L) {
            if (chatRoomProcessor.value?.fetchedLatestMessageId != null) {
                FetchType.LATEST_MESSAGE
            } else {
                FetchType.INITIAL_LATEST_MESSAGE
            }
        } else {
            FetchType.INITIAL_FETCH_MESSAGE_ID
        }

    enum class FetchType {
        INITIAL_FETCH_MESSAGE_ID, // メッセージIDが0以外の場合
        LATEST_MESSAGE, // 最新のメッセージを取得 メッセージIDが0で、かつ取得済みのメッセージがある場合
        INITIAL_LATEST_MESSAGE // メッセージIDが0で、かつ取得済みのメッセージがない場合
    }

    /**
     * 指定したメッセージIDと方向でメッセージを取得し、チャットルームに反映する
     */
    private fun fetchMessage(messageId: Message.UserMessage.Id?, direction: FetchMessagesDirection) {
        // The room is read here for its id. The merge in the callback builds on the current room.
        val chatRoom = chatRoomProcessor.value ?: return
        compositeDisposable.add(
            roomMessageRepository
                .fetchList(
                    chatRoom.chatRoomId,
                    messageId,
                    direction
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(
                    {
                        chatRoom.mergeMessages(it.messages)
                        val current = chatRoomProcessor.value ?: chatRoom
                        // Rebuilds from the room current at response time and takes latestReadAt
                        // from the response, replacing the earlier value.
                        chatRoomProcessor.onNext(current.copy(chatLogs = current.mergeMessages(it.messages), latestReadAt = it.latestReadAt))

                        // chatRoom is the room read before the request. The server is told the
                        // room was read only when this fetch started from an empty log, as on the
                        // first load.
                        if (chatRoom.chatLogs.isEmpty()) {
                            updateLatestReadAt()
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    override fun connect(connectPollingTimeIntervalInSeconds: Int) {
        // Clearing first means calling connect twice leaves one poller, not two.
        connectDisposable.clear()
        // 一定間隔で最新のメッセージをポーリング
        connectDisposable.add(
            Flowable
                .interval(POLLING_INITIAL_DELAY, POLLING_INTERVAL, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.computation())
                .subscribe(
                    {
                        // A tick only starts an async fetch on io, so ticks don't wait for
                        // responses, and a slow response can overlap the next tick.
                        fetchLatestChatMessages()
                    },
                    {
                        // エラーは無視
                    }
                )
        )
    }

    override fun disconnect() {
        // Stops polling only; fetches and message actions in compositeDisposable keep running.
        connectDisposable.clear()
    }

    override fun sendMessage(roomChatId: Int, postData: ChatMessagePostData) {
        // A postData of any other type throws ClassCastException here, before the room is touched.
        val request = postData as CreateMessageRequest

        val chatRoom = chatRoomProcessor.value ?: return
        // The placeholder from toPostingMessage goes at the front of chatLogs, so it shows before
        // the server answers.
        chatRoomProcessor.onNext(
            chatRoom.copy(chatLogs = listOf(request.toPostingMessage()) + chatRoom.chatLogs)
        )

        val disposable = roomMessageRepository
            .create(chatRoom.chatRoomId, request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe(
                {
                    // The posting message is in the current room, not in the one read before it was added.
                    chatRoomProcessor.onNext((chatRoomProcessor.value ?: chatRoom).copyWithReplacingMessage(request.uuid, it.message))
                },
                {
                    Timber.e(it)
                    // On failure the placeholder is removed, and the request is emitted on
                    // sendFailed.
                    chatRoomProcessor.onNext((chatRoomProcessor.value ?: chatRoom).copyWithRemovingMessage(request.uuid))
                    sendFailedProcessor.onNext(request)
                }
            )
        // Keyed by the same uuid that identifies the placeholder; cancelPostMessage uses that uuid
        // both to dispose the send and to remove the placeholder.
        postingMessageDisposables[request.uuid] = disposable
    }

    override fun cancelPostMessage(postingMessageIdentifier: PostingMessageIdentifier) {
        // Identifiers of any other type are ignored.
        val uuid = postingMessageIdentifier as? CreateMessageRequest.Uuid ?: return
        // Disposing drops any later server response, so that response can't put the message back
        // after the removal below.
        postingMessageDisposables.remove(uuid)?.dispose()
        chatRoomProcessor.value?.let {
            chatRoomProcessor.onNext(it.copyWithRemovingMessage(uuid))
        }
    }

    override fun confirmChatMessage(messageId: MessageId) {
        // The id is cast to Message.UserMessage.Id; any other MessageId type throws
        // ClassCastException.
        val chatRoomId = chatRoomProcessor.value?.chatRoomId ?: return
        // Nothing is emitted or merged into the room when this read-marker request ends.
        compositeDisposable.add(
            roomMessageRepository
                .latestRead(chatRoomId, messageId as Message.UserMessage.Id)
                .subscribeOn(schedulerProvider.io())
                .subscribe()
        )
    }

    override fun markAllConfirmedMessages() {
        val chatRoom = chatRoomProcessor.value ?: return
        // Uses the last user message in chatLogs list order as the read marker. Entries of other
        // message types are skipped, and nothing is sent when the log has no user message.
        chatRoom
            .chatLogs
            .filterIsInstance<Message.UserMessage>()
            .lastOrNull()
            ?.id
            ?.let { messageId ->
                compositeDisposable.add(
                    roomMessageRepository
                        .latestRead(chatRoom.chatRoomId, messageId)
                        .subscribeOn(schedulerProvider.io())
                        .subscribe()
                )
            }
    }

    override fun confirmAllChatMessages() {
        // Marks the whole room read through the repository's read call, without naming a message
        // id.
        updateLatestReadAt()
    }

    /**
     * すべての購読を破棄する
     */
    fun clear() {
        // clear() rather than dispose(), so fetches and polling can still be started afterwards.
        compositeDisposable.clear()
        connectDisposable.clear()
    }

    override fun fetchInitialMessage(messageId: Long) {
        // Only stores the id; the fetch happens on the next poll tick, so nothing loads until
        // connect is running.
        initialFetchMessageId.onNext(messageId)
    }

    override fun deleteChatMessage(messageId: MessageId) {
        val chatRoom = chatRoomProcessor.value ?: return
        roomMessageRepository
            .destroy(chatRoom.chatRoomId, messageId as Message.UserMessage.Id)
            .subscribeOn(schedulerProvider.io())
            .let {
                compositeDisposable.add(
                    it.subscribe(
                        {
                            // The room state is not changed here; only the event reports the
                            // outcome.
                            chatMessageEventProcessor.onNext(ChatMessageEvent.DeleteSucceeded(messageId))
                        },
                        {
                            chatMessageEventProcessor.onNext(ChatMessageEvent.DeleteFailed(messageId))
                        }
                    )
                )
            }
    }

    override fun hideChatMessage(messageId: MessageId) {
        val chatRoom = chatRoomProcessor.value ?: return
        roomMessageRepository
            .hide(chatRoom.chatRoomId, messageId as Message.UserMessage.Id)
            .subscribeOn(schedulerProvider.io())
            .let {
                compositeDisposable.add(
                    it.subscribe(
                        {
                            // As with delete, chatLogs is left as is, and only the event reports
                            // the outcome.
                            chatMessageEventProcessor.onNext(ChatMessageEvent.HideSucceeded(messageId))
                        },
                        {
                            chatMessageEventProcessor.onNext(ChatMessageEvent.HideFailed(messageId))
                        }
                    )
                )
            }
    }

    override fun reportChatMessage(messageId: MessageId) {
        val chatRoom = chatRoomProcessor.value ?: return

        roomMessageRepository
            .report(chatRoom.chatRoomId, messageId as Message.UserMessage.Id)
            .subscribeOn(schedulerProvider.io())
            .let {
                compositeDisposable.add(
                    it.subscribe(
                        {
                            // Success goes to reportSucceeded, not chatMessageEvent. A failure is
                            // only logged, so no failure event reaches subscribers.
                            reportSucceededProcessor.onNext(ChatMessageEvent.ReportSucceeded(messageId))
                        },
                        {
                            Timber.e(it)
                        }
                    )
                )
            }
    }

    /**
     * Tells the repository the room was read; the response is ignored, and errors are only logged.
     */
    private fun updateLatestReadAt() {
        val chatRoom = chatRoomProcessor.value ?: return
        compositeDisposable.add(
            roomMessageRepository
                .read(chatRoom.chatRoomId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(
                    {
                        // NOP
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    companion object {

        /**
         * In seconds. With the delay below, the first poll fires 6 s after connect, then at 9, 12,
         * 15 s and so on.
         */
        private const val POLLING_INTERVAL = 3L
        private const val POLLING_INITIAL_DELAY = 6L
    }

    /**
     * Dagger assisted injection: callers pass the room, and the scheduler provider and repository
     * come from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(newChatRoom: NewChatRoom): OpenedNewChatStrategy
    }
}
