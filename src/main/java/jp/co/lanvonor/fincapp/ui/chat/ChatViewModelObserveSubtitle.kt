/*
 * Returns the chat room's subtitle and turns a null subtitle into an empty string.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelObserveSubtitle : (ChatRoom) ->  String  {
  override fun invoke(chatRoom: ChatRoom): String {
    return chatRoom.subtitle.orEmpty()
  }
}
