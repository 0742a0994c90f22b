/*
 * Adapts ProgramChatViewModel_Factory to ProgramChatViewModel.Factory by forwarding create calls
 * to the delegate's get, with the room id and initial request id unchanged. The static create
 * wraps one adapter in an InstanceFactory, so every get on the returned Provider yields that same
 * adapter.
 */
package jp.co.lanvonor.fincapp.ui.program.chat;

import com.lanvonor.domain.newchat.Message;
import com.lanvonor.domain.newchat.NewRoomId;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProgramChatViewModel_Factory_Impl implements ProgramChatViewModel.Factory {
  private final ProgramChatViewModel_Factory delegateFactory;

  ProgramChatViewModel_Factory_Impl(ProgramChatViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProgramChatViewModel create(NewRoomId roomId, Message.UserMessage.Id initialRequestId) {
    return delegateFactory.get(roomId, initialRequestId);
  }

  public static Provider<ProgramChatViewModel.Factory> create(
      ProgramChatViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProgramChatViewModel_Factory_Impl(delegateFactory));
  }
}
