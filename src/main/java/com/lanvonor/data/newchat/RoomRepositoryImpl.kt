/*
 * Supplies a chat room for an id without asking the API service. fetch emits one fixed NewChatRoom
 * carrying the requested id, a placeholder original image with zero width and height and no medium
 * or small variants, and OffsetDateTime.MIN as latestReadAt.
 */
package com.lanvonor.data.newchat

import co.jp.lanvonor.domain.common.Image
import co.jp.lanvonor.domain.common.ImageAggregate

import com.lanvonor.domain.newchat.NewChatRoom
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.newchat.RoomRepository

import io.reactivex.Single

import java.time.OffsetDateTime

/**
 * OffsetDateTime.MIN comes before any real timestamp, so every message time compares as later than
 * this room's latestReadAt.
 */
class RoomRepositoryImpl(
    private val newChatApiService: NewChatApiService
) : RoomRepository {

    /**
     * FIXME ダミー実装
     */
    override fun fetch(id: NewRoomId): Single<NewChatRoom> =
        Single.just(
            NewChatRoom(
                chatRoomId = NewRoomId(id.value),
                image = ImageAggregate(
                    originalImage = Image(
                        "https://placehold.jp/3d4070/ffffff/600x600.png",
                        width = 0,
                        height = 0,
                    ),
                    mediumImage = null,
                    smallImage = null
                ),
                latestReadAt = OffsetDateTime.MIN,
            )
        )
}
