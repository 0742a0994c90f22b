/*
 * Returns the chat room's option menu items, unchanged, as an untyped list.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelObserveOptionMenuItems : (ChatRoom) ->  List<*>  {
  override fun invoke(chatRoom: ChatRoom): List<*> {
    return chatRoom.optionMenuItems
  }
}
