package com.lanvonor.data.fichat

import android.content.ContentResolver
import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.FincChatPost
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import java.util.Date

class AdminChatRemoteDataStore(
    private val contentResolver: ContentResolver,
    private val chatService: FincChatApiService
) {
    companion object {
        private const val MESSAGE_COUNT = 20
    }

    /**
     * Takes a raw Int, whereas the other calls take an AdminChatRoomId.
     */
    fun startChatRoom(id: Int): Observable<FincChatRoomMessages> =
        chatService.startDirectChatWithAdmin(id)

    fun fetchChatRoom(
        adminChatRoomId: AdminChatRoomId
    ): Single<FincChatRoomMessages> {
        return chatService.withAdminShowChatRoom(adminChatRoomId.id, 1, MESSAGE_COUNT, null)
            .singleOrError()
    }

    fun fetchChatRoomMessages(
        adminChatRoomId: AdminChatRoomId,
        beforeMessageId: String? = null,
        afterMessageId: String? = null
    ): Single<FincChatRoomMessages> =
        // The room's endpoint pages by page and count only: its newest page is fetched.
        chatService.withAdminShowChatRoom(adminChatRoomId.id, 1, MESSAGE_COUNT, null)
            .singleOrError()

    fun postMessage(
        adminChatRoomId: AdminChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Observable<FincChatPost> {
        // The multipart body is built as soon as postMessage is called, before anyone subscribes
        // to the returned Observable. uploadingProgress is handed to that conversion.
        val contentRequestBody = postData.convertToMultiPart(contentResolver, uploadingProgress)
        return chatService.postMessageToAdminChatRoom(
            adminChatRoomId.id,
            postData.uuid.value,
            postData.messageType.contentType,
            contentRequestBody
        )
    }

    /**
     * postedAfter is sent as afterTime, so the caller sets the lower time bound of the request.
     */
    fun fetchLatestChatRoom(
        adminChatRoomId: AdminChatRoomId,
        postedAfter: Date
    ): Observable<FincChatRoomMessages> =
        chatService.fetchLatestChatPostWithAdmin(
            adminChatRoomId.id,
            postedAfter
        )
}
