/*
 * Inverts hasNextPage, so the result is true once no further page remains.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelObserveHasNoNextPage : (ChatRoom) ->  Boolean  {
  override fun invoke(chatRoom: ChatRoom): Boolean {
    return !chatRoom.hasNextPage
  }
}
