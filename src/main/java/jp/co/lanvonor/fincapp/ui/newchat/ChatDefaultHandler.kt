package jp.co.lanvonor.fincapp.ui.newchat

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveDataReactiveStreams
import com.lanvonor.domain.newchat.CreateMessageRequest
import com.lanvonor.domain.newchat.GetNewChatRoomStrategy
import com.lanvonor.domain.newchat.MenuItem
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewChatRoom
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.newchat.S3Image
import evmero.ChatLog
import evmero.ChatMessagePostData
import evmero.ChatRoom
import evmero.ChatUseCase
import evmero.MessageId
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.OffsetDateTime

/**
 * Per-room chat handler. It owns one ChatUseCase and the Rx subscriptions to it. Every coroutine
 * it starts runs in the assisted scope, so it stops when that scope is cancelled. Callers must
 * call onCleared to release the use case.
 */
class ChatDefaultHandler @AssistedInject constructor(
    @Assisted private val coroutineScope: CoroutineScope,
    @Assisted private val roomId: NewRoomId,
    private val application: Application,
    getNewChatRoomStrategyFactory: GetNewChatRoomStrategy.Factory,
) {
    @AssistedFactory
    interface Factory {
        fun create(coroutineScope: CoroutineScope, roomId: NewRoomId): ChatDefaultHandler
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * The use case gets a strategy built for this roomId, so one handler serves exactly one room.
     */
    private val chatUseCase = ChatUseCase(
        FincAccountUtils.getFincUserId(),
        getNewChatRoomStrategyFactory.create(roomId),
        null,
        ChatUseCaseStampRepository()
    )

    enum class StandardAnswerComponentState {
        OPTION, NONE
    }

    private var justOpenedChat = true
    private var initialFetchMessageId: Long = 0L

    private val standardAnswerComponentStateFlow = MutableStateFlow<StandardAnswerComponentState>(
        StandardAnswerComponentState.NONE
    )
    internal val chatLogsFlow = MutableStateFlow<List<MessageViewData>>(listOf())
    internal val progressVisibleFlow = MutableStateFlow<Boolean>(false)
    internal val isPostingMessageFlow = MutableStateFlow<Boolean>(false)
    internal val hasNextPageFlow = MutableStateFlow<Boolean>(false)
    internal val oldestUnmarkedMessageUuidFlow = MutableStateFlow<MessageId?>(null)

    private val hiddenChatLogsFlow = MutableStateFlow<List<MessageId>>(listOf()) //非表示リスト
    private val filteredChatLogsFlow = MutableStateFlow<List<MessageViewData>>(listOf())
    /**
     * These SharedFlows have no replay and no buffer. An event emitted while nothing collects is
     * dropped, and emit suspends until every current collector has taken it.
     */
    internal val modalStateFlow = MutableSharedFlow<ChatModalUIHandler.ModalState>()
    internal val chatRoomInvalidFlow = MutableSharedFlow<Unit>()
    internal val notFoundErrorFlow = MutableSharedFlow<Unit>()
    private val messageNotFoundErrorFlow = MutableSharedFlow<Unit>()
    internal val latestReadAtFlow = MutableSharedFlow<OffsetDateTime>()
    internal val openImageDetailFlow = MutableSharedFlow<Message.UserMessage>()

    /**
     * Starts at -1. Any value of 0 or less means no target message, both here and in
     * observeInitialMessageId.
     */
    private val featuredMessageIdFlow = MutableStateFlow(-1L) //画面上表示された一番下のメッセージのID
    private val shouldScrollToUnreadFlow = MutableStateFlow(false)

    // Message Menuでの操作でconfirm dialogを出す
    private val confirmDeleteMessageFlow = MutableSharedFlow<Message.UserMessage.Id>()
    private val confirmHideMessageFlow = MutableSharedFlow<Message.UserMessage.Id>()
    private val confirmReportMessageFlow = MutableSharedFlow<Message.UserMessage.Id>()

    private val failedToSendImageFlow = MutableSharedFlow<String>()

    val cameraPermissionHandler: CameraPermissionHandler =
        CameraPermissionHandler(coroutineScope, application)

    private val unreadLatestMessageFlow = MutableStateFlow<MessageViewData?>(null)
    val unreadLatestMessage = unreadLatestMessageFlow.asStateFlow()

    private val unreadOldestMessageFlow = MutableStateFlow<MessageViewData?>(null)
    val unreadOldestMessage = unreadOldestMessageFlow.asStateFlow()

    private val hiddenChatLogs = hiddenChatLogsFlow.asStateFlow()
    val standardAnswerComponentState = standardAnswerComponentStateFlow.asStateFlow()
    val chatLogs = filteredChatLogsFlow.asStateFlow()
    val progressVisible = progressVisibleFlow.asStateFlow()
    val isPostingMessage = isPostingMessageFlow.asStateFlow()
    private val hasNextPage = hasNextPageFlow.asStateFlow()
    val featuredMessageId = featuredMessageIdFlow.asStateFlow()
    val shouldScrollToUnread = shouldScrollToUnreadFlow.asStateFlow()
    val confirmDeleteMessage = confirmDeleteMessageFlow.asSharedFlow()
    val confirmHideMessage = confirmHideMessageFlow.asSharedFlow()
    val confirmReportMessage = confirmReportMessageFlow.asSharedFlow()
    val failedToSendImage = failedToSendImageFlow.asSharedFlow()
    internal val modalState = modalStateFlow.asSharedFlow()
    val chatRoomInvalid = chatRoomInvalidFlow.asSharedFlow()
    val notFoundError = notFoundErrorFlow.asSharedFlow()
    val messageNotFoundError = messageNotFoundErrorFlow.asSharedFlow()
    val openImageDetail = openImageDetailFlow.asSharedFlow()

    /**
     * The Flowable is only subscribed while the LiveData has an active observer.
     */
    val sendFailedLiveData = LiveDataReactiveStreams.fromPublisher(chatUseCase.sendFailedFlowable)
    val reportSucceededLiveData = LiveDataReactiveStreams.fromPublisher(chatUseCase.reportSucceededFlowable)

    /**
     * Subscriptions to the use case are set up before any fetch can be triggered, so the first
     * room emission is not missed.
     */
    init {
        observeChatUseCase(chatUseCase)
        observeUnreadOldestMessageFlow()
        coroutineScope.launch {
            cameraPermissionHandler.requestState.collect(CameraStateCollector(this@ChatDefaultHandler))
        }
        coroutineScope.launch {
            observeFilterMessages()
        }
        coroutineScope.launch {
            observeUnreadMessages()
        }
        coroutineScope.launch {
            observeInitialMessageId()
        }
    }

    /**
     * Paired with connect in onResume, so the connection exists only while the screen is resumed.
     */
    fun onStop() {
        chatUseCase.disconnect()
    }

    /**
     * Disconnect comes before clear. Then all Rx subscriptions are disposed, so no callback
     * launches into the scope afterwards.
     */
    fun onCleared() {
        chatUseCase.disconnect()
        chatUseCase.clear()

        compositeDisposable.clear()
    }

    fun onLoadMore() {
        chatUseCase.fetchNextPage()
    }

    /**
     * Clears the unread marker first, then marks every message in the room read.
     */
    fun onUnreadLatestMessageVisible() {
        coroutineScope.launch {
            unreadLatestMessageFlow.emit(null)
        }
        chatUseCase.readAllNewChatMessage()
    }

    fun onOptionMenuClicked() {
        coroutineScope.launch {
            cameraPermissionHandler.requestPermission(200)
        }
    }

    fun onResume() {
        chatUseCase.connect()
    }

    fun onViewCreated() {
        chatUseCase.fetchNextPage()
    }

    /**
     * The follow-up is launched on the outer scope, not as a child. The returned Job and the reset
     * to NONE therefore do not wait for postTextFollowUp.
     */
    fun onTextSendClicked(text: String): Job {
        return coroutineScope.launch {
            chatUseCase.postMessage(CreateMessageRequest.createText(text))

            coroutineScope.launch {
                postTextFollowUp()
            }
            standardAnswerComponentStateFlow.emit(StandardAnswerComponentState.NONE)
        }
    }

    /**
     * The upload subscription is held in compositeDisposable, so onCleared cancels a pending
     * upload. A failure is logged and passed to postImageError, and no message is posted.
     */
    fun postImage(data: Uri) {
        compositeDisposable.add(
            uploadPhotoUri(application, data)
                .subscribe(
                    { s3Image: S3Image ->
                        chatUseCase.postMessage(
                            CreateMessageRequest.createImage(
                                application.contentResolver,
                                s3Image,
                                data
                            )
                        )
                    },
                    { error ->
                        Timber.e(error)
                        coroutineScope.launch {
                            postImageError(error)
                        }
                    }
                )
        )
    }

    /**
     * A non-user message, or a user message with a null id, becomes 0. That reads as no target
     * downstream.
     */
    fun visibleLastItemOnScreenScroll(data: MessageViewData) {
        coroutineScope.launch {
            featuredMessageIdFlow.emit(
                when (data) {
                    is MessageViewData.UserMessageViewData -> data.id?.value ?: 0L
                    else -> 0L
                }
            )
        }
    }

    fun repostMessage(postData: ChatMessagePostData): Job {
        return coroutineScope.launch {
            repostMessageAction(postData, this@ChatDefaultHandler)
        }
    }

    private fun observeChatUseCase(cuc: ChatUseCase) {
        compositeDisposable.add(
            cuc.chatRoomFlowable.subscribe(
                { chatRoom: ChatRoom ->
                    coroutineScope.launch {
                        observeChatRoom(chatRoom)
                    }
                },
                { error ->
                    Timber.e(error)
                }
            )
        )

        // The cast errors this stream for any room that is not a NewChatRoom. The error is logged
        // and no more lists arrive on it.
        compositeDisposable.add(
            cuc.chatRoomFlowable
                .cast(NewChatRoom::class.java)
                .map {
                    modifyChatLogs(it.chatLogWithDaySystemMessage())
                }
                .distinctUntilChanged()
                .subscribe(
                    { list ->
                        coroutineScope.launch {
                            observeChatLogList(list)
                        }
                    },
                    { error ->
                        Timber.e(error)
                    }
                )
        )

        compositeDisposable.add(
            cuc.isPostingMessageFlowable
                .subscribe(
                    { sending ->
                        coroutineScope.launch {
                            isPostingMessageFlow.emit(sending)
                        }
                    },
                    {
                        // do nothing
                    }
                )
        )

        // A null or empty log list shows the options. Otherwise they show only when the last log
        // is a LineContent whose body.never is true, and a null content hides them.
        compositeDisposable.add(
            cuc.chatRoomFlowable.map { chatRoom ->
                val content = chatRoom.chatLogs?.lastOrNull()
                // 最後のログで定型文の選択肢を出すかどうかを決める
                if (chatRoom.chatLogs.isNullOrEmpty()) {
                    return@map true
                } else {
                    return@map content != null && (content is LineContent && content.body.never)
                }
            }
                .subscribe(
                    { shouldShowOption: Boolean ->
                        coroutineScope.launch {
                            standardAnswerComponentStateFlow.emit(
                                if (shouldShowOption) StandardAnswerComponentState.OPTION
                                else StandardAnswerComponentState.NONE
                            )
                        }
                    },
                    {
                        // do nothing
                    }
                )
        )

        // Equal consecutive values collapse, so a repeated not-found signal reaches the UI once.
        compositeDisposable.add(
            cuc.notFoundErrorFlowable
                .distinctUntilChanged()
                .subscribe {
                    coroutineScope.launch {
                        notFoundErrorFlow.emit(Unit)
                    }
                }
        )

        compositeDisposable.add(
            cuc.chatRoomFlowable
                .cast(NewChatRoom::class.java)
                .subscribe { chatRoom: NewChatRoom ->
                    coroutineScope.launch {
                        observeNewChatRoom(chatRoom)
                    }
                }
        )
    }

    /**
     * The id is stored before fetching, so it is already set when fetched logs arrive.
     */
    fun initialFetch(initialFetchMessageId: Long) {
        this.initialFetchMessageId = initialFetchMessageId
        chatUseCase.initialFetch(initialFetchMessageId)
    }

    private fun observeUnreadOldestMessageFlow() {
        coroutineScope.launch {
            unreadOldestMessageFlow.collect { messageViewData: MessageViewData? ->
                if (messageViewData is MessageViewData.UserMessageViewData) {
                    oldestUnmarkedMessageUuidFlow.emit(messageViewData.id)
                }
            }
        }
    }

    private suspend fun observeInitialMessageId() {
        // Both are StateFlows, so combine emits at once with their current values. The check
        // runs only once, on the first pair with loaded logs and a positive target id (no
        // positive target id means nothing to look up). Later changes are never rechecked.
        chatLogsFlow.combine(featuredMessageIdFlow) { chatLogs, featuredMessageId ->
            Pair(chatLogs, featuredMessageId)
        }.filter { it.first.isNotEmpty() && it.second > 0 }.take(1)
            .collect {
                if(it.first.filterIsInstance<MessageViewData.UserMessageViewData>().any { message -> message.id.value == it.second }){
                    // do nothing
                } else {
                    messageNotFoundErrorFlow.emit(Unit)
                }
            }
    }

    private suspend fun observeFilterMessages() {
        // Runs again when either the logs or the hidden ids change. Only user messages are
        // filtered, while system and posting entries always stay.
        chatLogsFlow.combine(hiddenChatLogsFlow) { chatLogs, hiddenChatLogs ->
            Pair(chatLogs, hiddenChatLogs)
        }.collect {
            filteredChatLogsFlow.emit(
                it.first.filter { chatLog ->
                    when (chatLog) {
                        is MessageViewData.UserMessageViewData ->
                            !(hiddenChatLogsFlow.value.contains(chatLog.id))
                        is MessageViewData.SystemMessageViewData -> true
                        is MessageViewData.PostingMessageViewData -> true
                    }
                }
            )
        }
    }

    private suspend fun observeUnreadMessages() {
        // latestReadAtFlow has no initial value. The collector receives nothing until it has
        // emitted at least once, and afterwards each new log list or read time yields a pair.
        chatLogsFlow.combine(latestReadAtFlow) { chatLogs, latestReadAt ->
            Pair(chatLogs, latestReadAt)
        }.collect(unreadMessagesCollector(this@ChatDefaultHandler))
    }

    fun hideStandardAnswerComponent() = resetAnswerComponentState()

    fun resetAnswerComponentState(): Job {
        return coroutineScope.launch {
            standardAnswerComponentStateFlow.emit(StandardAnswerComponentState.NONE)
        }
    }

    /**
     * targetId must be among the user messages currently shown (after hiding). Otherwise first()
     * throws inside the coroutine.
     */
    private fun copy(targetId: Long) {
        coroutineScope.launch {
            (chatLogs.value.asSequence().filterIsInstance<MessageViewData.UserMessageViewData>()
                .first { it.id.value == targetId }.content).let {
                when (it) {
                    is MessageViewData.ContentViewData.Image -> {
                        // 画像はコピーしない
                    }
                    is MessageViewData.ContentViewData.Text -> {
                        // Text and TextWithAction both copy only their text, as plain text under
                        // the same clip label.
                        val cm =
                            application.applicationContext
                                .getSystemService(Context.CLIPBOARD_SERVICE)
                                as ClipboardManager
                        val clip = ClipData.newPlainText("copy_chat_message", it.text)
                        cm.setPrimaryClip(clip)
                    }
                    is MessageViewData.ContentViewData.TextWithAction -> {
                        val cm =
                            application.applicationContext
                                .getSystemService(Context.CLIPBOARD_SERVICE)
                                as ClipboardManager
                        val clip = ClipData.newPlainText("copy_chat_message", it.text)
                        cm.setPrimaryClip(clip)
                    }
                }
            }
        }
    }

    /**
     * The id is hidden locally right away, without waiting for the use case result. Repeating an
     * id adds a duplicate entry, which filtering tolerates because it only checks contains.
     */
    fun deleteChatMessage(id: MessageId) {
        chatUseCase.deleteChatMessage(id)
        coroutineScope.launch {
            val list = hiddenChatLogs.value.toMutableList()
            list.add(id)
            hiddenChatLogsFlow.emit(list.toList())
        }
    }

    /**
     * This only asks the UI to confirm. The delete itself happens in deleteChatMessage.
     */
    private fun confirmDelete(targetId: Long) {
        coroutineScope.launch {
            confirmDeleteMessageFlow.emit(Message.UserMessage.Id(targetId))
        }
    }

    fun hideChatMessage(id: MessageId) {
        chatUseCase.hideChatMessage(id)
        coroutineScope.launch {
            val list = hiddenChatLogs.value.toMutableList()
            list.add(id)
            hiddenChatLogsFlow.emit(list.toList())
        }
    }

    private fun hide(targetId: Long) {
        coroutineScope.launch {
            confirmHideMessageFlow.emit(Message.UserMessage.Id(targetId))
        }
    }

    /**
     * Unlike delete and hide, reporting leaves the message visible.
     */
    fun reportChatMessage(id: MessageId) {
        chatUseCase.reportChatMessage(id)
    }

    private fun report(targetId: Long) {
        coroutineScope.launch {
            confirmReportMessageFlow.emit(Message.UserMessage.Id(targetId))
        }
    }

    /**
     * A null list gives an empty list. Logs that are not a Message are dropped, and the order of
     * the rest is kept.
     */
    private fun modifyChatLogs(chatLogs: List<ChatLog>?): List<MessageViewData> {
        if (chatLogs == null) return listOf()

        val modifiedChatLogs = mutableListOf<MessageViewData>()
        chatLogs.forEach {
            val messageViewData = (it as? Message)?.let { message ->
                message.toViewData(
                    onImageClicked = {
                        coroutineScope.launch {
                            userMessageClicked(it, this@ChatDefaultHandler)
                        }
                    },
                    onPopupMenuItemTapped = { menuItem ->
                        when (menuItem) {
                            is MenuItem.Copy -> copy(menuItem.id)
                            is MenuItem.Delete -> confirmDelete(menuItem.id)
                            is MenuItem.Hidden -> hide(menuItem.id)
                            is MenuItem.Report -> report(menuItem.id)
                        }
                    },
                    saveActionClickEventLog = {
                        saveClickLog(
                            roomId.value,
                            if (it is Message.UserMessage) it.id.value else 0L,
                        )
                    },
                )
            }
            messageViewData?.let { modifiedChatLogs.add(it) }
        }
        return modifiedChatLogs
    }

    private fun saveClickLog(roomId: Long, messageId: Long) {
        coroutineScope.launch {
            saveClickLogAction(
                roomId = roomId,
                messageId = messageId,
            )
        }
    }

    private suspend fun observeChatRoom(room: ChatRoom) = ChatRoomStateUpdater(this, room)()

    private suspend fun observeChatLogList(chatLogs: List<MessageViewData>) = ChatLogsUpdater(this, chatLogs)()

    private suspend fun observeNewChatRoom(room: NewChatRoom) = LatestReadAtUpdater(this, room)()

    private suspend fun postImageError(error: Throwable) = failedToSendImageFlow.emit(error.message.orEmpty())

    /**
     * After the user's own post nothing newer is left unread, so the jump-to-latest button hides.
     */
    private suspend fun postTextFollowUp() = unreadLatestMessageFlow.emit(null)

    private fun repostMessageAction(postData: ChatMessagePostData, handler: ChatDefaultHandler) =
        handler.chatUseCase.postMessage(postData)

    private suspend fun userMessageClicked(message: Message.UserMessage, handler: ChatDefaultHandler) =
        ImageDetailOpener(handler, message)()

    private suspend fun saveClickLogAction(roomId: Long, messageId: Long) =
        jp.co.lanvonor.fincapp.ui.newchat.saveClickLog(roomId, messageId)

    /**
     * Others' messages posted after the room's last read time are unread: the first of them is
     * the oldest unread message, the last one the latest.
     */
    private fun unreadMessagesCollector(handler: ChatDefaultHandler) =
        FlowCollector<Pair<List<MessageViewData>, OffsetDateTime>> { (chatLogs, latestReadAt) ->
            val unread = chatLogs.filterIsInstance<MessageViewData.UserMessageViewData>()
                .filter { it.isFromRight && it.postedAt.isAfter(latestReadAt) }
            handler.unreadOldestMessageFlow.emit(unread.firstOrNull())
            handler.unreadLatestMessageFlow.emit(unread.lastOrNull())
        }
}
