/*
 * Returns true when unreadCount exceeds the number of unconfirmed ids; for example, 5 unread minus
 * 3 unconfirmed gives 2, so true.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelPastUnreadPopupVisible : (ChatRoom) ->  Boolean  {
  override fun invoke(chatRoom: ChatRoom): Boolean {
    return (chatRoom.unreadCount - chatRoom.unconfirmedMessageIds.size) > 0
  }
}
