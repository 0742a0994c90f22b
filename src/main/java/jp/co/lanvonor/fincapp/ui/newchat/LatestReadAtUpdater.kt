/*
 * Invoking it emits the room's latestReadAt value to the handler's latest-read-at flow.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import com.lanvonor.domain.newchat.NewChatRoom

internal class LatestReadAtUpdater(
    private val handler: ChatDefaultHandler,
    private val room: NewChatRoom
) {
    suspend operator fun invoke() { handler.latestReadAtFlow.emit(room.latestReadAt)}
}
