/*
 * Returns a chat room's formEnabled flag unchanged, and it may be null.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelObserveFormEnabled : (ChatRoom) ->  Boolean ?  {
  override fun invoke(chatRoom: ChatRoom): Boolean ? {
    return chatRoom.formEnabled
  }
}
