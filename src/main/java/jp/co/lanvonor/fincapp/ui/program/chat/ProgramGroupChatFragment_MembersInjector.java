/*
 * Writes the given ProgramChatViewModel.Factory straight into the viewModelFactory field of a
 * ProgramGroupChatFragment.
 */
package jp.co.lanvonor.fincapp.ui.program.chat;

public abstract class ProgramGroupChatFragment_MembersInjector {
  public static void injectViewModelFactory(ProgramGroupChatFragment instance,
      ProgramChatViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
