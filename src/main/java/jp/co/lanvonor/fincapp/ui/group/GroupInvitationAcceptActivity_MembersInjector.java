/*
 * Sets the view model factory field on a GroupInvitationAcceptActivity from outside the class, so
 * dependency injection can supply it.
 */
package jp.co.lanvonor.fincapp.ui.group;

import androidx.lifecycle.ViewModelProvider;

public abstract class GroupInvitationAcceptActivity_MembersInjector {
  private GroupInvitationAcceptActivity_MembersInjector() {}

  public static void injectViewModelFactory(GroupInvitationAcceptActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
