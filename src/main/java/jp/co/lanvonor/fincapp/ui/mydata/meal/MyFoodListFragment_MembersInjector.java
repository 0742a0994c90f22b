/*
 * Stores a ViewModelProvider.Factory in the viewModelFactory field of a MyFoodListFragment; the
 * class keeps no state.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyFoodListFragment_MembersInjector {
  public static void injectViewModelFactory(
      MyFoodListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
