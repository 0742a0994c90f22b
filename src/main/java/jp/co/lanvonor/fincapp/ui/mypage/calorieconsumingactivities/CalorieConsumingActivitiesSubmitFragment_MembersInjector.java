/*
 * Sets the given ViewModelProvider.Factory into the submit fragment's viewModelFactory field,
 * which must be visible from this package.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import androidx.lifecycle.ViewModelProvider;

public abstract class CalorieConsumingActivitiesSubmitFragment_MembersInjector {

  public static void injectViewModelFactory(CalorieConsumingActivitiesSubmitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
