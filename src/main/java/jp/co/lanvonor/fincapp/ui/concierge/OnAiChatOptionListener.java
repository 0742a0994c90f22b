/*
 * Callback interface through which the chat option UI reports user actions to a listener, passing
 * the originating block along with any chosen answer, messages or entered password.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import com.lanvonor.domain.aichat.AiChatBlock;
import com.lanvonor.domain.aichat.chatblocks.SecurePasswordAiChatBlock;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer;

public interface OnAiChatOptionListener {
    void onCloseChat();

    void onConfirmPassword(final SecurePasswordAiChatBlock aiChatBlock, final String password);

    void onOptionAnswer(final AiChatBlock aiChatBlock, final AiChatAnswer chatAnswer, final List<String> messages);

    void onAiChatOptionVisible();
}
