package evmero

import com.lanvonor.domain.fichat.FiChatCommandAction

import io.reactivex.Flowable

/**
 * Menu streams of a room; chatRoomInvalid fires when the room can no longer be used.
 */
interface ChatMenuStrategy {
    fun initMenu()
    val optionMenuItems: Flowable<List<ChatMenuItem>>
    val functionalMenus: Flowable<List<FunctionalMenuComponent>>
    val chatRoomInvalid: Flowable<Unit>
    fun postChatCommand(commandAction: FiChatCommandAction)
}
