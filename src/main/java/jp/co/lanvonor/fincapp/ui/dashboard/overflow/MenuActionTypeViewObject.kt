/*
 * Models the action a menu entry performs as a closed set of cases. Each case carries the data
 * needed to carry out its action, plus a value for analytics. Every case shares one fixed log
 * event name. All cases except Unknown report the same single-entry parameter map.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow

import androidx.annotation.StringRes

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

sealed class MenuActionTypeViewObject {

    /**
     * This is the same for every case, so click and view logs can't tell menu items apart by name;
     * only logParams does that.
     */
    val logActionNameValue: String = "menu_list_item"
    /**
     * Built anew on each read: Unknown yields an empty map, and every other case yields a map
     * holding just the action key.
     */
    abstract val logParams: Map<String, String>

    object Unknown : MenuActionTypeViewObject() {
        override val logParams: Map<String, String>
            get() = mapOf()
    }

    data class OpenInternalWeb(
        val url: String,
        @StringRes val title: Int,
        val logParamsActionValue: String,
    ) : MenuActionTypeViewObject() {
        override val logParams: Map<String, String>
            get() = mapOf("action" to logParamsActionValue)
    }

    data class OpenHelp(
        @StringRes private val title: Int,
        val logParamsActionValue: String,
    ) : MenuActionTypeViewObject() {
        override val logParams: Map<String, String>
            get() = mapOf("action" to logParamsActionValue)
    }

    data class OpenGroupChatRoom(
        val broadcastPostGroupRoomUniqueIdentifier: FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier,
        val logParamsActionValue: String,
    ) : MenuActionTypeViewObject() {
        override val logParams: Map<String, String>
            get() = mapOf("action" to logParamsActionValue)
    }

    data class OpenFincProPreferentialTreatmentPage(
        val logParamsActionValue: String,
    ) : MenuActionTypeViewObject() {
        override val logParams: Map<String, String>
            get() = mapOf("action" to logParamsActionValue)
    }
}
