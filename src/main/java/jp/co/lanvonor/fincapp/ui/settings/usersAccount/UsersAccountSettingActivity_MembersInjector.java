/*
 * Static helper that writes the DispatchingAndroidInjector into UsersAccountSettingActivity's
 * androidInjector field, replacing any earlier value.
 */
package jp.co.lanvonor.fincapp.ui.settings.usersAccount;

import dagger.android.DispatchingAndroidInjector;

public abstract class UsersAccountSettingActivity_MembersInjector {
  public static void injectAndroidInjector(UsersAccountSettingActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
