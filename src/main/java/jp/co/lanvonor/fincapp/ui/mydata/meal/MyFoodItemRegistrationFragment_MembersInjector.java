/*
 * Static helper that stores a ViewModelProvider.Factory in a MyFoodItemRegistrationFragment's
 * viewModelFactory field.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyFoodItemRegistrationFragment_MembersInjector {
  public static void injectViewModelFactory(
      MyFoodItemRegistrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
