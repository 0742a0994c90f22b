/*
 * Static helper that injects a GroupUserListFragment's dependency by writing the given
 * ViewModelProvider.Factory straight into the fragment's viewModelFactory field.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist;

import androidx.lifecycle.ViewModelProvider;

public abstract class GroupUserListFragment_MembersInjector {
  public static void injectViewModelFactory(GroupUserListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
