/*
 * Static helper that sets UsersAccountSettingFragment's viewModelFactory field to the given
 * ViewModelProvider.Factory.
 */
package jp.co.lanvonor.fincapp.ui.settings.usersAccount;

import androidx.lifecycle.ViewModelProvider;

public abstract class UsersAccountSettingFragment_MembersInjector {
  public static void injectViewModelFactory(UsersAccountSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
