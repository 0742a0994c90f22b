/*
 * Turns the remote list of chat rooms of every type into the domain's cursor-paged room list. Each
 * remote room becomes one list item, and the remote next-page value is passed on unchanged as the
 * cursor.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.CursorPagingResult
import com.lanvonor.domain.fichat.FiChatRoomListItem
import com.lanvonor.domain.fichat.FiChatRooms
import com.lanvonor.domain.fichat.OldChatRoomListRepository

import io.reactivex.Single

class OldChatRoomListRepositoryImpl(private val oldChatRoomListRemoteDataStore: OldChatRoomListRemoteDataStore) :
    OldChatRoomListRepository {
    override fun getAllTypeRoomList(
        page: Int,
        size: Int
    ): Single<FiChatRooms> {
        // The page and size values go to the data store as they are; this class applies no paging
        // logic of its own.
        return oldChatRoomListRemoteDataStore.getAllTypeRoomList(page, size)
            .map {
                // The whole response becomes one FiChatRooms. Its CursorPagingResult holds the
                // next page and the converted rooms, in the order the server sent them.
                FiChatRooms(
                    CursorPagingResult(
                        it.nextPage,
                        it.rooms.map {
                            FiChatRoomListItem(
                                chatRoomId = it.getChatRoomId(),
                                iconImage = it.image?.toImageUrl(),
                                title = it.name,
                                subtitle = it.subtitle,

                                latestSentAt = it.lastSentAt,
                                latestSentMessage = it.lastSentMessage,
                                unreadCount = it.unreadCount,
                                label = it.label
                            )
                        }
                    )
                )
            }
    }
}
