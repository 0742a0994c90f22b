/*
 * Static helpers that copy injected dependencies straight into a TutorialActivity's fields, one
 * helper per field. Each call overwrites the field, so a second call replaces the earlier value.
 */
package jp.co.lanvonor.fincapp.ui.tutorial;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public abstract class TutorialActivity_MembersInjector {
  public static void injectAndroidInjector(TutorialActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(TutorialActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
