/*
 * Builds chat navigation targets from a map of redirect query strings. The map is read once,
 * during construction: "room_type" decides which id key is read and which numeric target type is
 * chosen. For a group chat room, the target also depends on whether "broadcast_post_group_id" is
 * empty. Missing, unknown or unparsable input falls back to -1 for both the id and the type.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.text.TextUtils

class ChatRedirectRequest(
  queries: Map<String, Any?>,
) : MySpaceRedirectRequest() {

  /** チャットID */
  val chatId: Int?

  /** チャットの種類 */
  val targetType: Int

  /** ブロードキャスト投稿のグループIDが空かどうか */
  private val isBroadcastPostIdEmpty: Boolean = TextUtils.isEmpty(queries["broadcast_post_group_id"] as String?)

  private val roomType: String? = queries["room_type"] as String?

  init {
    chatId = getChatId(queries)
    targetType = getTargetType(roomType)
  }

  /**
   * Returns -1 for an empty room type, an unknown room type, a missing id or a non-numeric id. A
   * value that is not a String makes the cast throw ClassCastException.
   */
  private fun getChatId(queries: Map<String, Any?>): Int {
    if (TextUtils.isEmpty(roomType)) return DEFAULT_TARGET_ID

    val id = when (roomType) {
      ROOM_TYPE_ADMIN -> queries["admin_id"] as String?
      ROOM_TYPE_USER -> queries["user_id"] as String?
      ROOM_TYPE_OFFICIAL_ACCOUNT -> queries["official_account_id"] as String?
      ROOM_TYPE_GROUP_CHAT -> if (isBroadcastPostIdEmpty) queries["group_chat_room_id"] as String? else queries["broadcast_post_group_id"] as String?
      ROOM_TYPE_CHAT_COACHING -> queries["chat_room_id"] as String?
      else -> null
    }
    var result: Int
    try {
      // A value such as "abc", or one beyond Int range such as "99999999999", throws
      // NumberFormatException and ends up as -1.
      result = id?.toInt() ?: DEFAULT_TARGET_ID
    } catch (e: NumberFormatException) {
      result = DEFAULT_TARGET_ID
      e.printStackTrace()
    }
    return result
  }

  /**
   * Uses the same branches as getChatId, so an id and its type always come from the same room
   * kind; for example, "group_chat_room" with a broadcast id gives type 7 rather than 4.
   */
  private fun getTargetType(roomType: String?): Int {
    if (TextUtils.isEmpty(roomType)) return DEFAULT_TARGET_TYPE

    return when (roomType) {
      ROOM_TYPE_ADMIN -> TARGET_TYPE_ADMIN
      ROOM_TYPE_USER -> TARGET_TYPE_USER
      ROOM_TYPE_OFFICIAL_ACCOUNT -> TARGET_TYPE_OFFICIAL_ACCOUNT
      ROOM_TYPE_GROUP_CHAT -> if (isBroadcastPostIdEmpty) TARGET_TYPE_GROUP else TARGET_TYPE_BROADCAST_POST
      ROOM_TYPE_CHAT_COACHING -> TARGET_TYPE_CHAT_COACHING
      else -> DEFAULT_TARGET_TYPE
    }
  }

  companion object {
    const val ROOM_TYPE_ADMIN = "admin" // 管理者とのチャットルーム
    const val ROOM_TYPE_USER = "user" // ユーザー同士のチャットルーム
    const val ROOM_TYPE_OFFICIAL_ACCOUNT = "official_account" // オフィシャルアカウントチャットルーム
    const val ROOM_TYPE_GROUP_CHAT = "group_chat_room" // グループチャットルーム
    const val ROOM_TYPE_CHAT_COACHING = "chat_coaching_room" // チャットコーチングチャットルーム

    private const val DEFAULT_TARGET_ID = -1
    private const val DEFAULT_TARGET_TYPE = -1

    const val TARGET_TYPE_ADMIN = 1
    const val TARGET_TYPE_USER = 2
    const val TARGET_TYPE_OFFICIAL_ACCOUNT = 3
    const val TARGET_TYPE_GROUP = 4
    const val TARGET_TYPE_CHAT_COACHING = 5
    const val TARGET_TYPE_BROADCAST_POST = 7
  }
}
