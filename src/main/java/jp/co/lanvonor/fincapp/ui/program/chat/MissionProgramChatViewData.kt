/*
 * View data for a chat tab, with two subclasses whose defaults fix tab position and title.
 */
package jp.co.lanvonor.fincapp.ui.program.chat

import co.jp.lanvonor.domain.common.ImageAggregate
import com.lanvonor.domain.newchat.NewRoomId

/**
 * postable is private, so only code inside this class can read it.
 */
sealed class MissionProgramChatViewData(
  val roomId: NewRoomId,
  val tabPosition: Int,
  val title: String,
  private val postable: Boolean,
  val hasNotification: Boolean,
  val image: ImageAggregate
) {

  /**
   * The underscore parameters are forwarded to the base constructor, so callers read the values
   * through the base properties. The support tab defaults to position 1.
   */
  data class SupportChatViewData(
    private val _roomId: NewRoomId,
    private val _tabPosition: Int = 1,
    private val _title: String = "サポート",
    private val _postable: Boolean,
    private val _hasNotification: Boolean,
    private val _image: ImageAggregate
  ) : MissionProgramChatViewData(_roomId, _tabPosition, _title, _postable, _hasNotification, _image) {
    /**
     * This companion is empty, but it gives extension functions a place to attach.
     */
    companion object
  }

  /**
   * The group tab defaults to position 0, placing it before support.
   */
  data class GroupChatViewData(
    private val _roomId: NewRoomId,
    private val _tabPosition: Int = 0,
    private val _title: String = "グループ",
    private val _postable: Boolean,
    private val _hasNotification: Boolean,
    private val _image: ImageAggregate
  ) : MissionProgramChatViewData(_roomId, _tabPosition, _title, _postable, _hasNotification, _image) {
    companion object
  }
}
