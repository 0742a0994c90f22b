/*
 * Writes the given ProgramChatListViewModel.Factory straight into the viewModelFactory field of a
 * ProgramChatListFragment.
 */
package jp.co.lanvonor.fincapp.ui.program.chat;

public abstract class ProgramChatListFragment_MembersInjector {
  public static void injectViewModelFactory(ProgramChatListFragment instance,
      ProgramChatListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
