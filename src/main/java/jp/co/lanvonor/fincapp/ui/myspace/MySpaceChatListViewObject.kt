/*
 * Turns a chat-room Resource into a list row with a status and an optional list of room summaries.
 * Only a success carries the rooms. In-progress and failure leave the list null, which isEmpty
 * also treats as empty.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRooms

data class MySpaceChatListViewObject(
  override val status: Status,
  val chatList: List<FiChatRoomSummary>?,
) : MySpaceViewObject() {

  override val identifier = IDENTIFIER

  /**
   * Computed once at construction: it is true for null (in progress or failure) and for an empty
   * success list.
   */
  val isEmpty: Boolean = chatList.isNullOrEmpty()

  companion object {
    private const val IDENTIFIER = "chat"

    fun create(data: Resource<FiChatRooms>): MySpaceChatListViewObject {
      return when (data) {
        is Resource.InProgress -> MySpaceChatListViewObject(status = Status.InProgress, chatList = null)
        is Resource.Success -> MySpaceChatListViewObject(status = Status.Success, chatList = data.data.data.data)
        is Resource.Failure -> MySpaceChatListViewObject(status = Status.Failure, chatList = null)
      }
    }
  }
}
