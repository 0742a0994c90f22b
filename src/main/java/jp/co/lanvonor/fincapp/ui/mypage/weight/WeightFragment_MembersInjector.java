/*
 * Static setters that write a ViewModel factory and a popup-notification repository straight into
 * a WeightFragment's fields. Each call assigns one field and returns nothing.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight;

import androidx.lifecycle.ViewModelProvider;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

public abstract class WeightFragment_MembersInjector {
  public static void injectViewModelFactory(WeightFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPopupNotificationRepository(WeightFragment instance,
      PopupNotificationRepository popupNotificationRepository) {
    instance.popupNotificationRepository = popupNotificationRepository;
  }
}
