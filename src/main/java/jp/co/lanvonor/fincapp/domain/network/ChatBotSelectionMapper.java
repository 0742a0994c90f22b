/*
 * Turns a chat bot selection list response into menu commands, one per selection in response
 * order, each labelled with the chat name and carrying a ChatBotCallAction for that chat id.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincChatBotSelectionDataModel;
import com.lanvonor.domain.common.model.FincChatBotSelectionListDataModel;
import com.lanvonor.domain.fichat.ChatBotMenuItemCommand;
import com.lanvonor.domain.fichat.FiChatCommandAction;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ChatBotSelectionMapper implements Function<FincChatBotSelectionListDataModel, List> {

    @Override
    public List apply(FincChatBotSelectionListDataModel fincChatBotSelectionListDataModel) {
        // A null response gives an empty list; a null selection list inside a non-null response
        // would throw NullPointerException in the loop.
        if (fincChatBotSelectionListDataModel == null) return new ArrayList<>();
        List<ChatBotMenuItemCommand> list = new ArrayList<>();
        List<FincChatBotSelectionDataModel> selectionList = fincChatBotSelectionListDataModel.getChatBotSelectionList();
        for (FincChatBotSelectionDataModel selectionDataModel : selectionList) {
            list.add(new ChatBotMenuItemCommand(selectionDataModel.getChatName(), new FiChatCommandAction.ChatBotCallAction(selectionDataModel.getChatId())));
        }
        return list;

    }
}
