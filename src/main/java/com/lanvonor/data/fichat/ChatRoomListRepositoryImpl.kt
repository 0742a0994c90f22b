package com.lanvonor.data.fichat

import com.lanvonor.data.fichat.dto.chatroomlist.toDomainObject
import com.lanvonor.domain.fichat.ChatRoomListRepository
import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRooms

import io.reactivex.Single

class ChatRoomListRepositoryImpl(private val chatRoomListRemoteDataStore: ChatRoomListRemoteDataStore) :
    ChatRoomListRepository {

    /**
     * One request with caller-chosen filters, mapped to the domain model.
     */
    override fun getAllTypeRoomList(
        roomTypes: List<String>,
        ownerTypes: List<String>,
        ownerTypeFilter: String
    ): Single<FiChatRooms> {
        return chatRoomListRemoteDataStore.getChatRoomList(
            roomTypes,
            ownerTypes,
            ownerTypeFilter
        ).map { it.toDomainObject() }
    }

    /**
     * 1. get group chat room list -> roomTypes: group_chat_room, ownerTypes: community, filter: include
     * 2. get all type chat room list -> roomTypes: empty, ownerTypes: community, filter: exclude
     * 3. zip and return group chat room list + all type chat room list result.
     */
    override fun getChatRoomListForCount(): Single<List<FiChatRoomSummary>> {
        // If either request fails, the zipped Single fails and no partial list is emitted.
        return Single.zip(
            chatRoomListRemoteDataStore.getChatRoomList(
                listOf("group_chat_room"),
                listOf("community"),
                "include"
            ),
            chatRoomListRemoteDataStore.getChatRoomList(
                emptyList(),
                listOf("community"),
                "exclude"
            ),
        ) { groupRoomList, allTypeRoomList ->
            groupRoomList to allTypeRoomList
        }.map { zipResult ->
            ArrayList<FiChatRoomSummary>().also { list ->
                list.addAll(zipResult.first.toDomainObject().data.data)
                // Group rooms come first, then the rest. No deduplication is done here. The
                // include/exclude community filters are what keep the two lists apart.
                list.addAll(zipResult.second.toDomainObject().data.data)
            }
        }
    }
}
