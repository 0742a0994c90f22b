/*
 * Static helper that stores a ViewModelProvider.Factory in a UserMealFoodDetailFragment's
 * viewModelFactory field.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import androidx.lifecycle.ViewModelProvider;

public abstract class UserMealFoodDetailFragment_MembersInjector {
  public static void injectViewModelFactory(
      UserMealFoodDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
