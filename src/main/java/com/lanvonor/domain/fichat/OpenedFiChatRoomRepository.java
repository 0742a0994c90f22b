/*
 * Declares the operations shared by every opened chat room, made generic over the room id type. It
 * covers marking messages read, paging messages before or after a given message uuid, and posting
 * a message.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatMessageUuid;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.Single;

/**
 * Bounding T by FiChatRoomId lets each room repository restrict these calls to its own id type.
 */
public interface OpenedFiChatRoomRepository<T extends FiChatRoomId> {

    /**
     * 未読メッセージを既読にします
     */
    Completable readChat(
        T roomId, String messageId
    );

    /**
     * チャットのメッセージを取得します
     *
     * [uuid] のメッセージより前のデータを取得します
     */
    Single<FiChatMessages> fetchMessagesBefore(
        int chatId,
        T roomId,
        FiChatMessageUuid uuid
    );

    /**
     * チャットのメッセージを取得します
     *
     * [uuid] のメッセージより後のデータを取得します
     */
    Single<FiChatMessages> fetchMessagesAfter(
        int chatId,
        T roomId,
        FiChatMessageUuid uuid
    );

    /**
     * Returns the received message as a Single and also takes an Observer, which is declared as a
     * raw type.
     */
    Single<FiChatReceivedMessage> postMessage(
            int chatId,
        T roomId,
        FiChatMessagePostData chatMessagePostData,
        Observer messageObserver);
}
