/*
 * Returns the chat room's title string exactly as it is.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelObserveTitle : (ChatRoom) ->  String  {
  override fun invoke(chatRoom: ChatRoom): String {
    return chatRoom.title
  }
}
