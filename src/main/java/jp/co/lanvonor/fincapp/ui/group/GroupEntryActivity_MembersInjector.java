/*
 * Sets the view model factory field on a GroupEntryActivity from outside the class, so dependency
 * injection can supply it.
 */
package jp.co.lanvonor.fincapp.ui.group;

import androidx.lifecycle.ViewModelProvider;

public abstract class GroupEntryActivity_MembersInjector {
  private GroupEntryActivity_MembersInjector() {}

  public static void injectViewModelFactory(GroupEntryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
