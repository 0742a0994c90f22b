/*
 * Loads the full chat room list, paged by offset and limit.
 */
package com.lanvonor.domain.fichat;

import io.reactivex.Single;

public interface OldChatRoomListRepository {

    /**
     * すべてのチャットルーム一覧を取得します
     */
    Single<FiChatRooms> getAllTypeRoomList(int offset, int limit);
}
