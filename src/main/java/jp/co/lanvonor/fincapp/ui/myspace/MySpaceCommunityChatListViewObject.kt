/*
 * Turns a loading result for community chat rooms into the view state that the community carousel
 * row binds, keeping the status and the room list.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRooms

data class MySpaceCommunityChatListViewObject(
    override val status: Status,
    val communityChatList: List<FiChatRoomSummary>?
) : MySpaceViewObject() {

    /**
     * Computed once at construction; it is true for a null list too, so the in-progress and
     * failure states also count as empty.
     */
    val isEmpty = communityChatList.isNullOrEmpty()

    override val identifier: String = "community"

    companion object {
        fun create(data: Resource<FiChatRooms>): MySpaceCommunityChatListViewObject = when (data) {
            is Resource.InProgress -> {
                MySpaceCommunityChatListViewObject(Status.InProgress, null)
            }
            is Resource.Success -> {
                with(data.data as FiChatRooms) {
                    MySpaceCommunityChatListViewObject(Status.Success, this.data.data)
                }
            }
            is Resource.Failure -> {
                MySpaceCommunityChatListViewObject(Status.Failure, null)
            }
        }
    }
}
