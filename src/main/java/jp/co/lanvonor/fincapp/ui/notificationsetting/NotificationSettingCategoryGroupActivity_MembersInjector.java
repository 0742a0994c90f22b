/*
 * Writes the given factory straight into the activity's viewModelFactory field, which must be
 * visible within this package.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting;

import androidx.lifecycle.ViewModelProvider;

public abstract class NotificationSettingCategoryGroupActivity_MembersInjector {
  public static void injectViewModelFactory(NotificationSettingCategoryGroupActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
