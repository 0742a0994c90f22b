/*
 * Wraps a chat handler created for `roomId` in this ViewModel's coroutine scope, so the handler's
 * work ends with the ViewModel. Lifecycle calls, user actions and image or permission requests
 * from the chat modal are forwarded to the handler. The screen observes the handler's own state
 * and event objects, which are exposed here under public properties. `onViewCreated` can first
 * load the history around `messageId`.
 */
package jp.co.lanvonor.fincapp.ui.program.chat

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId

import evmero.ChatMessagePostData
import evmero.MessageId

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import jp.co.lanvonor.fincapp.ui.newchat.ChatDefaultHandler
import jp.co.lanvonor.fincapp.ui.newchat.ChatModalUIHandler
import jp.co.lanvonor.fincapp.ui.newchat.MessageViewData

class ProgramChatViewModel @AssistedInject constructor(
    @Assisted private val roomId: NewRoomId,
    @Assisted private val messageId: Message.UserMessage.Id,
    chatDefaultHandlerFactory: ChatDefaultHandler.Factory,
) : ViewModel() {
    /**
     * This must stay declared above the exposed properties, which read it while the object is
     * being constructed. If it moved below them, those initializers would run against an unset
     * handler.
     */
    private val chatDefaultHandler = chatDefaultHandlerFactory.create(viewModelScope, roomId)

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            roomId: NewRoomId,
            messageId: Message.UserMessage.Id,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The same `roomId` and `messageId` are passed to every instance this factory
                // builds, whichever class is requested.
                return assistedFactory.create(roomId, messageId) as T
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            roomId: NewRoomId,
            messageId: Message.UserMessage.Id
        ): ProgramChatViewModel
    }

    fun onViewCreated() {
        // The initial fetch runs only when `messageId` is non-zero and no logs are loaded yet. For
        // example, a view recreated over existing logs skips it, as does a `messageId` of 0. The
        // handler's own `onViewCreated` runs in every case.
        if (messageId.value != 0L && chatLogs.value.isEmpty()) {
            chatDefaultHandler.initialFetch(messageId.value)
        }
        chatDefaultHandler.onViewCreated()
    }

    fun onResume() {
        chatDefaultHandler.onResume()
    }

    fun onStop() {
        chatDefaultHandler.onStop()
    }

    fun onLoadMore() {
        chatDefaultHandler.onLoadMore()
    }

    fun onUnreadLatestMessageVisible() {
        chatDefaultHandler.onUnreadLatestMessageVisible()
    }

    fun onOptionMenuClicked() {
        chatDefaultHandler.onOptionMenuClicked()
    }

    fun onTextSendClicked(text: String) = chatDefaultHandler.onTextSendClicked(text)

    fun visibleLastItemOnScreenScroll(data: MessageViewData) {
        chatDefaultHandler.visibleLastItemOnScreenScroll(data)
    }

    /**
     * Each of these properties is read from the handler once, at construction, and exposed as the
     * same object.
     */
    val standardAnswerComponentState = chatDefaultHandler.standardAnswerComponentState
    val chatLogs = chatDefaultHandler.chatLogs
    val progressVisible = chatDefaultHandler.progressVisible
    val isPostingMessage = chatDefaultHandler.isPostingMessage
    val unreadOldestMessage = chatDefaultHandler.unreadOldestMessage
    val unreadLatestMessage = chatDefaultHandler.unreadLatestMessage
    val featuredMessageId = chatDefaultHandler.featuredMessageId
    val shouldScrollToUnread = chatDefaultHandler.shouldScrollToUnread
    internal val modalState = chatDefaultHandler.modalState
    val chatRoomInvalid = chatDefaultHandler.chatRoomInvalid
    val notFoundError = chatDefaultHandler.notFoundError
    val messageNotFoundError = chatDefaultHandler.messageNotFoundError
    val openImageDetail = chatDefaultHandler.openImageDetail
    val confirmDeleteMessage = chatDefaultHandler.confirmDeleteMessage
    val confirmHideMessage = chatDefaultHandler.confirmHideMessage
    val confirmReportMessage = chatDefaultHandler.confirmReportMessage
    fun repostMessage(postData: ChatMessagePostData) = chatDefaultHandler.repostMessage(postData)
    fun deleteChatMessage(
        id: MessageId
    ) {
        chatDefaultHandler.deleteChatMessage(id)
    }

    fun hideChatMessage(
        id: MessageId
    ) {
        chatDefaultHandler.hideChatMessage(id)
    }

    fun reportChatMessage(
        id: MessageId
    ) {
        chatDefaultHandler.reportChatMessage(id)
    }

    val failedToSendImage = chatDefaultHandler.failedToSendImage

    /**
     * Passed to the chat modal's UI handler so that its image-selection, permission, image-posting
     * and answer-reset requests reach the chat handler.
     */
    internal val chatModalUiHandlerListener = object : ChatModalUIHandler.Listener {
        override fun requestSelectImage(requestCode: Int) {
            chatDefaultHandler.cameraPermissionHandler.requestPermission(requestCode)
        }

        override fun setPermissionResult(requestCode: Int, result: Map<String, Boolean>) {
            // Only the request code is forwarded to the permission handler.
            chatDefaultHandler.cameraPermissionHandler.onPermissionResultReceived(requestCode)
        }

        override fun postImage(data: Uri) {
            chatDefaultHandler.postImage(data)
        }

        override fun resetAnswerComponent() {
            chatDefaultHandler.resetAnswerComponentState()
        }
    }

    val sendFailed = chatDefaultHandler.sendFailedLiveData
    val reportSucceeded = chatDefaultHandler.reportSucceededLiveData


    fun hideStandardAnswerComponent() = chatDefaultHandler.hideStandardAnswerComponent()

    override fun onCleared() {
        super.onCleared()
        // The handler is cleared after the superclass, while `viewModelScope` is already being
        // cancelled.
        chatDefaultHandler.onCleared()
    }
}
