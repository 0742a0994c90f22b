/*
 * Sets the view-model factory on a ChatImageDetailFragment by writing the fragment's field
 * directly.
 */
package jp.co.lanvonor.fincapp.ui.newchat;

import androidx.lifecycle.ViewModelProvider;

public abstract class ChatImageDetailFragment_MembersInjector {
  public static void injectViewModelFactory(ChatImageDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
