/*
 * Declares chat room list loading: summaries used for counting, and a full list filtered by group
 * and information-room tags and paged with a cursor.
 */
package com.lanvonor.domain.fichat;

import io.reactivex.Single;

import java.util.List;

public interface ChatRoomListRepository {

    /**
     * カウント用のチャットルーム一覧を取得します
     */
    Single<List<FiChatRoomSummary>> getChatRoomListForCount();

    /**
     * すべてのチャットルーム一覧を取得します
     */
    Single<FiChatRooms> getAllTypeRoomList(
        List<String> groupTags,
        List<String> informationRoomTags,
        String nextCursor
    );
}
