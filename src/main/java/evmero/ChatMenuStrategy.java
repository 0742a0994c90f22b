package evmero;

import com.lanvonor.domain.fichat.FiChatCommandAction;

import io.reactivex.Flowable;

/**
 * Streams are untyped Flowables, so subscribers cast the emitted items themselves.
 */
public interface ChatMenuStrategy {
    void initMenu();
    Flowable getOptionMenuItems();
    Flowable getFunctionalMenus();
    Flowable getChatRoomInvalid();
    void postChatCommand(FiChatCommandAction action);
}
