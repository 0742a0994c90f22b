package evmero

import com.lanvonor.domain.fichat.FiChatCommandAction

import io.reactivex.Flowable

/**
 * Actions on an open room. Most return nothing, so any outcome must be observed elsewhere, such as
 * the chatRoom stream.
 */
interface OpenedChatStrategy {
    val chatRoom: Flowable<out ChatRoom>
    fun initMenu()
    fun fetchInitialMessage(fincUserId: Long)
    fun fetchPastChatMessages(limit: Int)
    fun confirmAllChatMessages()
    fun markAllConfirmedMessages()
    fun confirmChatMessage(id: MessageId)
    fun sendMessage(fincUserId: Int, postData: ChatMessagePostData)
    fun disconnect()
    fun hideChatMessage(id: MessageId)
    fun deleteChatMessage(id: MessageId)
    fun connect(fincUserId: Int)
    fun postChatCommand(commandAction: FiChatCommandAction)
    fun cancelPostMessage(id: PostingMessageIdentifier)
    fun reportChatMessage(id: MessageId)
}
