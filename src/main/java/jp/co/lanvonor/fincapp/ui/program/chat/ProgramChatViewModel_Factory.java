/*
 * Builds ProgramChatViewModel instances from a room id and an initial request id that the caller
 * supplies. It adds a ChatDefaultHandler.Factory taken from the stored provider on every get call.
 * The class itself implements no interface, and ProgramChatViewModel_Factory_Impl exposes it
 * through ProgramChatViewModel.Factory. newInstance takes all three values ready-made and calls
 * the constructor directly.
 */
package jp.co.lanvonor.fincapp.ui.program.chat;

import com.lanvonor.domain.newchat.Message;
import com.lanvonor.domain.newchat.NewRoomId;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.newchat.ChatDefaultHandler;

public final class ProgramChatViewModel_Factory {
  private final Provider<ChatDefaultHandler.Factory> chatDefaultHandlerFactoryProvider;

  public ProgramChatViewModel_Factory(Provider<ChatDefaultHandler.Factory> chatDefaultHandlerFactoryProvider) {
    this.chatDefaultHandlerFactoryProvider = chatDefaultHandlerFactoryProvider;
  }

  public ProgramChatViewModel get(NewRoomId roomId,
      Message.UserMessage.Id initialRequestId) {
    return newInstance(roomId, initialRequestId, chatDefaultHandlerFactoryProvider.get());
  }

  public static ProgramChatViewModel_Factory create(
      Provider<ChatDefaultHandler.Factory> chatDefaultHandlerFactoryProvider) {
    return new ProgramChatViewModel_Factory(chatDefaultHandlerFactoryProvider);
  }

  public static ProgramChatViewModel newInstance(NewRoomId roomId, Message.UserMessage.Id initialRequestId,
      ChatDefaultHandler.Factory chatDefaultHandlerFactory) {
    return new ProgramChatViewModel(roomId, initialRequestId, chatDefaultHandlerFactory);
  }
}
