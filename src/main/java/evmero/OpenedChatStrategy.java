package evmero;

import com.lanvonor.domain.fichat.FiChatCommandAction;

import io.reactivex.Flowable;

/**
 * Actions on an open room. Most return void, so any outcome must be observed elsewhere, such as
 * the getChatRoom stream.
 */
public interface OpenedChatStrategy {
    void initMenu();
    void fetchInitialMessage(long storedTimeMillis);
    void fetchPastChatMessages(int requestCode);
    void confirmAllChatMessages();
    void markAllConfirmedMessages();
    void confirmChatMessage(MessageId uuid);
    void sendMessage(int requestCode, ChatMessagePostData chatMessagePostData);
    void disconnect();
    void hideChatMessage(MessageId messageId);
    void deleteChatMessage(MessageId messageId);
    void connect(int requestCode);
    void postChatCommand(FiChatCommandAction action);
    Flowable getChatRoom();
    void cancelPostMessage(PostingMessageIdentifier postingMessageIdentifier);
    void reportChatMessage(MessageId messageId);

}
