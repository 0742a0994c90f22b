/*
 * Sets the view model factory field of a given MyFoodItemEditFragment; the class holds no state.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyFoodItemEditFragment_MembersInjector {
  public static void injectViewModelFactory(
      MyFoodItemEditFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
