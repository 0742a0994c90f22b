/*
 * Adapts ProgramChatListViewModel_Factory to the ProgramChatListViewModel.Factory interface. Each
 * create call passes its identifier and destination to the delegate's get. The static create wraps
 * one new adapter in an InstanceFactory, so every get on the returned Provider yields that same
 * adapter.
 */
package jp.co.lanvonor.fincapp.ui.program.chat;

import com.lanvonor.domain.program.MissionProgram;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProgramChatListViewModel_Factory_Impl implements ProgramChatListViewModel.Factory {
  private final ProgramChatListViewModel_Factory delegateFactory;

  ProgramChatListViewModel_Factory_Impl(ProgramChatListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProgramChatListViewModel create(MissionProgram.Identifier identifier,
      ProgramChatListFragment.ProgramChatDestination destination) {
    return delegateFactory.get(identifier, destination);
  }

  public static Provider<ProgramChatListViewModel.Factory> create(
      ProgramChatListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProgramChatListViewModel_Factory_Impl(delegateFactory));
  }
}
