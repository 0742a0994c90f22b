/*
 * Builds ProgramChatListViewModel instances from runtime arguments plus an injected dependency.
 * The caller of get supplies the program identifier and the chat destination, and the fetch use
 * case comes from the stored provider on every call. Because get takes arguments, this class
 * implements no Factory interface. ProgramChatListViewModel_Factory_Impl wraps it and exposes it
 * through ProgramChatListViewModel.Factory.
 */
package jp.co.lanvonor.fincapp.ui.program.chat;

import com.lanvonor.domain.program.FetchProgramChatUseCase;
import com.lanvonor.domain.program.MissionProgram;

import javax.inject.Provider;

public final class ProgramChatListViewModel_Factory {
  private final Provider<FetchProgramChatUseCase> fetchProgramChatUseCaseProvider;

  public ProgramChatListViewModel_Factory(
      Provider<FetchProgramChatUseCase> fetchProgramChatUseCaseProvider) {
    this.fetchProgramChatUseCaseProvider = fetchProgramChatUseCaseProvider;
  }

  public ProgramChatListViewModel get(MissionProgram.Identifier identifier,
      ProgramChatListFragment.ProgramChatDestination destination) {
    return newInstance(identifier, destination, fetchProgramChatUseCaseProvider.get());
  }

  public static ProgramChatListViewModel_Factory create(
      Provider<FetchProgramChatUseCase> fetchProgramChatUseCaseProvider) {
    return new ProgramChatListViewModel_Factory(fetchProgramChatUseCaseProvider);
  }

  public static ProgramChatListViewModel newInstance(MissionProgram.Identifier identifier,
      ProgramChatListFragment.ProgramChatDestination destination, FetchProgramChatUseCase fetchProgramChatUseCase) {
    return new ProgramChatListViewModel(identifier, destination, fetchProgramChatUseCase);
  }
}
