/*
 * Returns true when the given list of message ids has at least one entry.
 */
package jp.co.lanvonor.fincapp.ui.chat

internal object ChatViewModelNewMessagePopupVisibleHasMessages : (List<*>) ->  Boolean  {
  override fun invoke(messageIds: List<*>): Boolean {
    return messageIds.isNotEmpty()
  }
}
