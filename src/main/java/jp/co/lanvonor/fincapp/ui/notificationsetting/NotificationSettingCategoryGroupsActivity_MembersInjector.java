/*
 * Assigns the given ViewModelProvider.Factory directly to the activity's viewModelFactory field,
 * which must be accessible from this package.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting;

import androidx.lifecycle.ViewModelProvider;

public abstract class NotificationSettingCategoryGroupsActivity_MembersInjector {
  public static void injectViewModelFactory(NotificationSettingCategoryGroupsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
