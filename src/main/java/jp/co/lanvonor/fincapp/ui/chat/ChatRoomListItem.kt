/*
 * Models the rows of the chat room list as one sealed type whose identifier tells rows apart:
 * histories use the room id, the single header uses its class name, professional sections use
 * their title.
 */
package jp.co.lanvonor.fincapp.ui.chat

import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.ProfessionalChatRoom
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent

sealed class ChatRoomListItem {
    abstract val identifier: String

    data class History(val summary: FiChatRoomSummary) : ChatRoomListItem() {
        override val identifier: String = summary.chatRoomId.toString()
    }

    object HistorySectionHeader : ChatRoomListItem() {
        /**
         * The header is an object, so this identifier is the same for every list.
         */
        override val identifier: String = javaClass.simpleName
    }

    data class ProfessionalSection(
        val sectionTitle: String,
        val navigationTitle: String,
        val rooms: List<ProfessionalChatRoom>,
        val webComponent: WebComponent,
    ) : ChatRoomListItem() {
        override val identifier: String = sectionTitle
    }
}
