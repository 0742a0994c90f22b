/*
 * Thin wrapper over FincChatApiService for fetching menus of a group chat room and posting
 * commands, returning the service's reactive types unchanged.
 */
package com.lanvonor.data.fichat

import android.content.ContentResolver
import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.chat.AmadeusTasksDTO
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.RequestBody

class AmadeusRemoteDataStore(
    private val chatService: FincChatApiService,
    private val contentResolver: ContentResolver
) {

    fun fetchMenus(groupChatRoomId: FiChatRoomId.GroupChatRoomId): Observable<AmadeusTasksDTO> {
        // Only the room's id value reaches the service, not the wrapper type.
        return chatService.getAmadeusMenus(groupChatRoomId.id);
    }

    /**
     * commandPath and body are forwarded as given, with no checks or changes.
     */
    fun postAmadeusCommand(commandPath: String, body: RequestBody): Completable {
        return chatService.postAmadeusCommand(
            commandPath,
            body
        )
    }
}
