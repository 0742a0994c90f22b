/*
 * Sets the view-model factory on a NotificationFragment by writing the fragment's field directly.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import androidx.lifecycle.ViewModelProvider;

public abstract class NotificationFragment_MembersInjector {
  public static void injectViewModelFactory(NotificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
