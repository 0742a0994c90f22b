/*
 * Assigns a GroupJoinActivity's view model factory field from outside the class during dependency
 * injection.
 */
package jp.co.lanvonor.fincapp.ui.group;

import androidx.lifecycle.ViewModelProvider;

public abstract class GroupJoinActivity_MembersInjector {
  private GroupJoinActivity_MembersInjector() {}

  public static void injectViewModelFactory(GroupJoinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
