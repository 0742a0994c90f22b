/*
 * Casts each item to ChatMenuItem, maps it through chatMenuViewMapper and drops null results; any
 * other element type throws.
 */
package jp.co.lanvonor.fincapp.ui.chat

import evmero.ChatMenuItem

internal class ChatViewModelObserveChatMenus(
  private val chatMenuViewMapper: ChatMenuViewMapper
) : (List<*>) ->  List<*>  {
  override fun invoke(menuItems: List<*>): List<*> {
    return menuItems.mapNotNull { chatMenuViewMapper.apply(it as ChatMenuItem) }
  }
}
