/*
 * Static setters that put a DispatchingAndroidInjector and a ViewModelProvider.Factory into a
 * MyFoodListActivity's fields. Each setter writes a separate field, so they work in either order.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public abstract class MyFoodListActivity_MembersInjector {
  public static void injectAndroidInjector(
      MyFoodListActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(
      MyFoodListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
