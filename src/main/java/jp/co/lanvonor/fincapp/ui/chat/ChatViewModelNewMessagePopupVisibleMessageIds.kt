/*
 * Extracts a chat room's unconfirmed message ids and returns them as an untyped list.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelNewMessagePopupVisibleMessageIds : (ChatRoom) ->  List<*>  {
  override fun invoke(chatRoom: ChatRoom): List<*> {
    return chatRoom.unconfirmedMessageIds
  }
}
