/*
 * Drives chat image deletion in two steps: confirmDeleteImage publishes the image id so the screen
 * can ask the user, then deleteChatImage calls the use case and announces completion. Both flows
 * use default settings with no replay or buffer, so an event emitted while nothing collects is
 * dropped.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.newchat.ChatImageDetailUseCase
import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChatImageDetailViewModel(private val useCase: ChatImageDetailUseCase) : ViewModel() {
    private val confirmDeleteMessageFlow = MutableSharedFlow<Long>()
    val confirmDeleteMessage: SharedFlow<Long> = confirmDeleteMessageFlow.asSharedFlow()

    private val deletedChatImageFlow = MutableSharedFlow<Unit>()
    val deletedChatImage: SharedFlow<Unit> = deletedChatImageFlow.asSharedFlow()

    fun confirmDeleteImage(id: Long) {
        viewModelScope.launch {
            confirmDeleteMessageFlow.emit(id)
        }
    }

    fun deleteChatImage(roomId: NewRoomId, id: Long) {
        // The use case runs synchronously before the launch, so deletedChatImage fires only after
        // this call returns without throwing.
        useCase.deleteChatImage(roomId, Message.UserMessage.Id(id))
        viewModelScope.launch {
            deletedChatImageFlow.emit(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the use case release its resources once the ViewModel is discarded.
        useCase.clear()
    }
}
