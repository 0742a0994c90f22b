/*
 * Static helpers that write injected dependencies straight into SnsSettingActivity's fields; each
 * call sets exactly one field and replaces whatever value it held before.
 */
package jp.co.lanvonor.fincapp.ui.settings.sns;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public abstract class SnsSettingActivity_MembersInjector {
  public static void injectViewModelFactory(SnsSettingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(SnsSettingActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
