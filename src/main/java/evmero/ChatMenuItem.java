package evmero;

import com.lanvonor.domain.fichat.FiChatCommandAction;

/**
 * Marker for menu entries; command entries carry the action to post.
 */
public interface ChatMenuItem {

    interface ChatMenuItemCommand extends ChatMenuItem {
        FiChatCommandAction getCommandAction();
    }

    interface ChatMenuItemAction extends ChatMenuItem {

    }
}
