/*
 * Sets the activity's androidInjector field; it must run before that field is read.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow;

import dagger.android.DispatchingAndroidInjector;

public abstract class OverflowMenuActivity_MembersInjector {
  public static void injectAndroidInjector(
      OverflowMenuActivity instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
