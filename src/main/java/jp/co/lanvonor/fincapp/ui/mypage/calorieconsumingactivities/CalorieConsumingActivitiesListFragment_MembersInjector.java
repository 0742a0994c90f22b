/*
 * Sets the given ViewModelProvider.Factory into the list fragment's viewModelFactory field, which
 * must be visible from this package.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import androidx.lifecycle.ViewModelProvider;

public abstract class CalorieConsumingActivitiesListFragment_MembersInjector {

  public static void injectViewModelFactory(CalorieConsumingActivitiesListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
