/*
 * Callbacks from the chat action footer to its host: bot menu visibility and item choice, text
 * send, stamp and option taps, and edit-text focus.
 */
package jp.co.lanvonor.fincapp.ui.concierge.widget;

import com.lanvonor.domain.fichat.ChatBotMenuItemCommand;

public interface ChatActionFooterListener {
    void chatBotSelectionClicked(boolean isVisible);
    void onTextSendClicked(String text);
    void stampViewClicked();
    void onOptionChooserClicked();
    void chatEditTextFocused(boolean isFocused);
    void chatBotItemClicked(ChatBotMenuItemCommand command);

}
