/*
 * Assigns the app's own ViewModelFactory type, not ViewModelProvider.Factory, to a
 * PostUserMealFragment's field.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class PostUserMealFragment_MembersInjector {
  public static void injectViewModelFactory(
      PostUserMealFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
