/*
 * Returns the chat room's functional menu components as an untyped list.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatRoom

internal object ChatViewModelObserveFunctionalMenus : (ChatRoom) ->  List<*>  {
  override fun invoke(chatRoom: ChatRoom): List<*> {
    return chatRoom.functionalMenuComponents
  }
}
