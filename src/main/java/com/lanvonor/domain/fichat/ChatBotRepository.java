/*
 * Declares chat bot operations scoped to a group chat room. Posting a bot by its numeric id
 * completes without a value, and fetching returns the room's functional menu components as a list.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId;

import evmero.FunctionalMenuComponent;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ChatBotRepository {

    /**
     * チャットボットをポストします
     */
    Completable postChatBot(
        FiChatRoomId.GroupChatRoomId roomId,
        int chatBotId
    );

    /**
     * メニューの一覧を取得します
     */
    Single<List<FunctionalMenuComponent>> fetchMenus(
        FiChatRoomId.GroupChatRoomId roomId
    );

}
