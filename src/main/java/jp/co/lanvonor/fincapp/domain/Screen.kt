/*
 * Lists the screens that analytics events are tagged with; each subclass passes a fixed name to
 * the private constructor, and getString returns it as the TrackScreenName value. Timeline and
 * TimelineDetail both report "timeline". Because the constructor is private, only the nested
 * subclasses can exist, and each call creates a new instance, so screens are told apart by type or
 * by getString.
 */
package jp.co.lanvonor.fincapp.domain

import java.io.Serializable

import jp.co.lanvonor.analytics.tracking.models.internal.TrackScreenName

sealed class Screen private constructor(private val serverString: String) : Serializable, TrackScreenName {
    class Navigator : Screen("navi")
    class Timeline : Screen("timeline")
    class TimelineDetail: Screen("timeline")
    class MissionDetail : Screen("mission_detail")
    class MyPage : Screen("mypage")
    class PointDetail : Screen("finc_point")
    class UnreadMissionPopup : Screen("mission_popup_dialog")
    class MySpace : Screen("myspace")
    class ConciergeChat : Screen("concierge_chat")
    class Shop : Screen("SHOPPING")
    class GroupDetails: Screen("group_details")
    class Search: Screen("search")
    class ChatList: Screen("chat_list")
    class Chat: Screen("fi_chat")
    class Letter: Screen("letter")
    class LetterComment: Screen("letter_comment")
    class SocialGroupInvitation: Screen("social_group_invitation")
    class Popup: Screen("popup")
    class SnapFeedTimeline : Screen("snap_feed_timeline")
    /**
     * The id is appended after "::", so id "42" gives "try_list::42", and a list without a cards
     * category (a hashtag's list) gives "try_list::null".
     */
    class TryList(id: String?) : Screen("try_list::$id")
    class TryDetail : Screen("try_detail")
    class TryPreview : Screen("try_preview")
    class Other : Screen("other")
    class SearchInput : Screen("search_input")

    /**
     * Same value for every instance of a subclass, except TryList, whose name carries its id.
     */
    override fun getString(): String {
        return serverString
    }
}
