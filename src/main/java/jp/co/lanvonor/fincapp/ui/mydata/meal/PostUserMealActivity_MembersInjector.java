/*
 * Static setters for a PostUserMealActivity: one stores the view model factory and the other the
 * DispatchingAndroidInjector. They write separate fields, so their order does not matter.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public abstract class PostUserMealActivity_MembersInjector {
  public static void injectViewModelFactory(
      PostUserMealActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(
      PostUserMealActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
