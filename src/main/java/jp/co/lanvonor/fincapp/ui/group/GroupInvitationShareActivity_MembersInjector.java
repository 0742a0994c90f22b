/*
 * Lets dependency injection assign the view model factory field of a GroupInvitationShareActivity
 * from outside that class.
 */
package jp.co.lanvonor.fincapp.ui.group;

import androidx.lifecycle.ViewModelProvider;

public abstract class GroupInvitationShareActivity_MembersInjector {
  private GroupInvitationShareActivity_MembersInjector() {}

  public static void injectViewModelFactory(GroupInvitationShareActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
