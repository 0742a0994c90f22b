/*
 * Fetches a social group chat room by its unique identifier as a GroupChatRoom Single, passing an
 * int limitCount along with the request.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier;

import io.reactivex.Single;

public interface SocialGroupChatRepository {

    /**
     * チャットルーム情報を取得します
     */
    Single<FiChatRoom.GroupChatRoom> fetchChatRoom(
        int chatId,
        SocialGroupRoomUniqueIdentifier uniqueIdentifier,
        int limitCount
    );
}
