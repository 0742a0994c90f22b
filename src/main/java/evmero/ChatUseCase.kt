/*
 * Wraps an opened chat strategy in reactive streams for a chat screen: it publishes the room, the
 * link previews (OGPs) and the stamps found in its messages, and forwards user commands to the
 * strategy. The strategy is opened once and cached. `fetchChatRoom` feeds each room into
 * `chatRoomProcessor` and starts the OGP and stamp lookups. Each command method pushes into its
 * own processor, which pairs the value with the latest strategy and calls it. All subscriptions
 * live in one `CompositeDisposable` that `clear` disposes.
 */
package evmero

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.fichat.FiChatCommandAction
import com.lanvonor.domain.fichat.FiChatPostingMessage
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.VerticalComponent
import com.lanvonor.domain.newchat.OpenedNewChatStrategy
import com.lanvonor.domain.stamp.StampRepository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A null `ogpRepository` turns every OGP request into a no-op, so `receivedOGPsFlowable` stays at
 * its empty default.
 */
class ChatUseCase(
    private val fincUserId: Int,
    openChatRoomStrategy: OpenChatRoomStrategy,
    private val ogpRepository: OGPRepository?,
    private val stampRepository: StampRepository
) {
    /**
     * Holds the command-processor subscriptions made during construction, so `clear` also stops
     * every command method.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Has no value until `fetchChatRoom` delivers the first room, so `currentChatRoom` is null
     * before then.
     */
    private val chatRoomProcessor = BehaviorProcessor.create<ChatRoom>()
    /**
     * Starts as an empty set, so subscribers and `currentReceivedOGPs` see an empty set rather
     * than nothing.
     */
    private val receivedOGPsProcessor = BehaviorProcessor.createDefault(setOf<OGP.ReceivedOGP>())
    private val receivedStampsProcessor = BehaviorProcessor.createDefault(setOf<Any>())

    /**
     * A `PublishProcessor` keeps no value, so only subscribers already attached when the not-found
     * error happens receive it.
     */
    private val notFoundErrorProcessor = PublishProcessor.create<Unit>()

    /**
     * `cache` opens the room for `fincUserId` on the first subscription only, and every later
     * subscriber reuses that same strategy.
     */
    private val openedChatStrategy = openChatRoomStrategy.openChatRoom(fincUserId)
        .cache()
        .toFlowable()

    // Errors end the stream; a missing room is also reported on notFoundErrorProcessor.
    val chatRoomFlowable: Flowable<ChatRoom> =
        openedChatStrategy.distinctUntilChanged()
            .flatMap { it.chatRoom }
            .onErrorResumeNext { throwable: Throwable ->
                Timber.e(throwable)
                // Any error logs and completes the stream empty, but only `DataNotFoundException`
                // also signals `notFoundErrorFlowable`.
                if (throwable is RepositoryException.DataNotFoundException) notFoundErrorProcessor.onNext(
                    Unit
                )
                Flowable.empty()
            }
    /**
     * Reads the latest cached value instead of subscribing.
     */
    val currentChatRoom: ChatRoom?
        get() = chatRoomProcessor.value
    val currentReceivedOGPs: Set<OGP.ReceivedOGP>?
        get() = receivedOGPsProcessor.value
    val currentReceivedStamps: Set<Any>?
        get() = receivedStampsProcessor.value
    /**
     * Each subscriber re-subscribes the room chain, and it emits true while any log entry is still
     * a `ChatPostingMessage`.
     */
    val isPostingMessageFlowable =
        chatRoomFlowable.map { it.chatLogs.filterIsInstance<ChatPostingMessage>().isNotEmpty() }

    /**
     * Every URL of every `OGPHolder` becomes its own request, and a URL repeated across messages
     * is fetched again each time.
     */
    private fun fetchOGP(list: List<ChatMessage>) {
        list.filterIsInstance<OGPHolder>()
            .flatMap { it.urls }
            .forEach { uri ->
                requestOGP(uri)
            }
    }

    /**
     * The request runs on the IO scheduler, and a failed fetch is only logged.
     */
    private fun requestOGP(uri: String) {
        ogpRepository?.fetch(uri)?.subscribeOn(Schedulers.io())?.let { ogpSingle ->
            compositeDisposable.add(
                ogpSingle
                    .subscribe({
                        // The lock keeps the copy, add and emit steps together: if results b and c
                        // land at once on {a}, both could otherwise copy {a}, and the last emit,
                        // {a, c}, would drop b.
                        synchronized(receivedOGPsProcessor) {
                            receivedOGPsProcessor.value?.also { ogps ->
                                val tmpSet: HashSet<OGP.ReceivedOGP> = ogps.toHashSet()
                                tmpSet.add(it)
                                receivedOGPsProcessor.onNext(tmpSet)
                            }
                        }
                    }, { Timber.e(it) })
            )
        }
    }

    /**
     * Collects stamp ids from four sources: posting stamp messages, received stamp messages,
     * quotes inside vertical components (quotes with no stamp are skipped) and stamp contents. For
     * example, a StampMessage with id 5 plus a component holding a stampless quote and a stamp
     * content with id 7 gives [5, 7].
     */
    private fun fetchStamps(list: List<ChatMessage>) {
        val ids = list.filterIsInstance<FiChatPostingMessage.PostingStampMessage>()
            .map { it.postData.stampId }.plus(
                list.filterIsInstance<FiChatReceivedMessage.StampMessage>()
                    .map { it.stampId }
            ).plus(
                list.filterIsInstance<FiChatReceivedMessage.VerticalComponentMessage>()
                    .map { it.verticalComponent }
                    .flatMap { it.contents }
                    .filterIsInstance<VerticalComponent.Content.QuoteContent>()
                    .mapNotNull { it.quotedStampMessage?.stampId }
            ).plus(
                list.filterIsInstance<FiChatReceivedMessage.VerticalComponentMessage>()
                    .map { it.verticalComponent }
                    .flatMap { it.contents }
                    .filterIsInstance<VerticalComponent.Content.StampContent>()
                    .map { it.stampId }
            )

        // No request is sent when no ids are found. Duplicate ids are passed as they are, and the
        // result replaces the whole set instead of merging into it.
        if (ids.isNotEmpty()) {
            compositeDisposable.add(stampRepository.fetchStamps(ids)
                .subscribeOn(Schedulers.io())
                .subscribe({ stampIds ->
                    receivedStampsProcessor.onNext(stampIds)
                }, { Timber.e(it) }))
        }
    }

    /**
     * Each call adds a new subscription, so calling it twice sends each room update through the
     * steps below twice.
     */
    fun fetchChatRoom() {
        compositeDisposable.add(chatRoomFlowable
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The room is published before the lookups start, so `currentChatRoom` is already
                // set by the time OGP or stamp results arrive.
                chatRoomProcessor.onNext(it)
                fetchOGP(it.chatLogs.filterIsInstance<ChatMessage>())
                fetchStamps(it.chatLogs.filterIsInstance<ChatMessage>())
                // Runs on every room emission, so the strategy's `connect` is called again after
                // each update.
                connect()
            }, { Timber.e(it) })
        )
    }

    /**
     * Emits only for an `OpenedNewChatStrategy`; any other strategy type makes the cast throw, and
     * the stream ends in error. The same holds for `reportSucceededFlowable`.
     */
    val sendFailedFlowable =
        openedChatStrategy.distinctUntilChanged()
            .flatMap { (it as OpenedNewChatStrategy).sendFailed }

    val reportSucceededFlowable =
        openedChatStrategy.distinctUntilChanged()
            .flatMap { (it as OpenedNewChatStrategy).reportSucceeded }
    /**
     * Subscribe to this before calling `fetchChatRoom`, because the processor does not replay past
     * errors.
     */
    val notFoundErrorFlowable: Flowable<Unit> =
        notFoundErrorProcessor
    val receivedOGPsFlowable: Flowable<Set<OGP.ReceivedOGP>> =
        receivedOGPsProcessor
    val receivedStampIdsFlowable: Flowable<Set<Any>> =
        receivedStampsProcessor

    /**
     * This block runs between the property initializers above and below, so the menu setup is
     * subscribed before any command processor exists.
     */
    init {
        openedChatStrategy
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.initMenu()
            }, {
                Timber.e(it)
            })
            .also { compositeDisposable.add(it) }
    }

    /**
     * Each command processor follows the same pattern. `withLatestFrom` drops values sent before
     * the strategy has emitted. After that, the strategy is called on the thread that called
     * `onNext`, because `subscribeOn` does not move a processor's emissions.
     */
    private val chatMessagePostProcessor = BehaviorProcessor.create<ChatMessagePostData>().also {
        it.withLatestFrom(openedChatStrategy, { postData, openedStrategy ->
            openedStrategy to postData
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.sendMessage(fincUserId, it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    private val cancelPostProcessor = BehaviorProcessor.create<PostingMessageIdentifier>().also {
        it.withLatestFrom(openedChatStrategy, { identifier, openedStrategy ->
            openedStrategy to identifier
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.cancelPostMessage(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Forwards each chat command to the latest strategy unchanged.
     */
    private val chatCommandPostProcessor = BehaviorProcessor.create<FiChatCommandAction>().also {
        it.withLatestFrom(openedChatStrategy, { command, openedStrategy ->
            openedStrategy to command
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.postChatCommand(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * The emitted `Unit` only triggers the call, and the fetch uses `fincUserId` from the
     * constructor.
     */
    private val requestBeforeProcessor = BehaviorProcessor.create<Unit>().also {
        it.withLatestFrom(openedChatStrategy, { _, openedStrategy ->
            openedStrategy to fincUserId
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.fetchPastChatMessages(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * A single boolean stream drives both directions, so connect and disconnect calls reach the
     * strategy in the order they were made.
     */
    private val connectProcessor = BehaviorProcessor.create<Boolean>().also {
        it.withLatestFrom(openedChatStrategy, { flag, openedStrategy ->
            openedStrategy to flag
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.second) it.first.connect(fincUserId)
                else it.first.disconnect()
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    private val readChatMessageProcessor = BehaviorProcessor.create<MessageId>().also {
        it.withLatestFrom(openedChatStrategy, { messageId, openedStrategy ->
            openedStrategy to messageId
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.confirmChatMessage(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Only the trigger matters here, so the pair is reduced to the strategy alone.
     * `readAllNewChatMessageProcessor` below does the same.
     */
    private val readAllPastChatMessageProcessor = BehaviorProcessor.create<Unit>().also {
        it.withLatestFrom(openedChatStrategy, { _, openedStrategy ->
            openedStrategy
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.markAllConfirmedMessages()
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    private val readAllNewChatMessageProcessor = BehaviorProcessor.create<Unit>().also {
        it.withLatestFrom(openedChatStrategy, { _, openedStrategy ->
            openedStrategy
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.confirmAllChatMessages()
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    private val deleteChatMessageProcessor = BehaviorProcessor.create<MessageId>().also {
        it.withLatestFrom(openedChatStrategy, { messageId, openedStrategy ->
            openedStrategy to messageId
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.deleteChatMessage(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    private val hideChatMessageProcessor = BehaviorProcessor.create<MessageId>().also {
        it.withLatestFrom(openedChatStrategy, { messageId, openedStrategy ->
            openedStrategy to messageId
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.hideChatMessage(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    private val reportChatMessageProcessor = BehaviorProcessor.create<MessageId>().also {
        it.withLatestFrom(openedChatStrategy, { messageId, openedStrategy ->
            openedStrategy to messageId
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.reportChatMessage(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Carries a raw `Long` message id instead of a `MessageId`.
     */
    private val initialFetchMessageIdProcessor = BehaviorProcessor.create<Long>().also {
        it.withLatestFrom(openedChatStrategy, { messageId, openedStrategy ->
            openedStrategy to messageId
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.first.fetchInitialMessage(it.second)
            }, { Timber.e(it) })
            .also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Each call asks the strategy for one more page of older messages.
     */
    fun fetchNextPage() {
        requestBeforeProcessor.onNext(Unit)
    }

    fun initialFetch(messageId: Long) {
        initialFetchMessageIdProcessor.onNext(messageId)
    }

    fun connect() {
        connectProcessor.onNext(true)
    }

    fun disconnect() {
        connectProcessor.onNext(false)
    }

    fun postChatCommand(chatCommand: FiChatCommandAction) {
        chatCommandPostProcessor.onNext(chatCommand)
    }

    fun postMessage(postData: ChatMessagePostData) {
        chatMessagePostProcessor.onNext(postData)
    }

    fun cancelPosting(id: PostingMessageIdentifier) {
        cancelPostProcessor.onNext(id)
    }

    fun readChatMessage(id: MessageId) {
        readChatMessageProcessor.onNext(id)
    }

    fun readAllPastChatMessage() {
        readAllPastChatMessageProcessor.onNext(Unit)
    }

    fun readAllNewChatMessage() {
        readAllNewChatMessageProcessor.onNext(Unit)
    }

    /**
     * Uses `clear` rather than `dispose`, so `fetchChatRoom` can still add a new subscription
     * afterwards. The command processors are not re-subscribed, though, so every command method
     * stops having any effect.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    fun deleteChatMessage(id: MessageId) {
        deleteChatMessageProcessor.onNext(id)
    }

    fun hideChatMessage(id: MessageId) {
        hideChatMessageProcessor.onNext(id)
    }

    fun reportChatMessage(id: MessageId) {
        reportChatMessageProcessor.onNext(id)
    }
}
