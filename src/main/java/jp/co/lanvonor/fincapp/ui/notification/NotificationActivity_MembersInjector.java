/*
 * Assigns the DispatchingAndroidInjector that NotificationActivity returns from androidInjector by
 * writing the field directly.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import dagger.android.DispatchingAndroidInjector;

public abstract class NotificationActivity_MembersInjector {
  public static void injectAndroidInjector(NotificationActivity instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
