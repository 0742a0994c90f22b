/*
 * Writes the given dispatching Android injector straight into the androidInjector field of a
 * PointDetailsActivity.
 */
package jp.co.lanvonor.fincapp.ui.point;

import dagger.android.DispatchingAndroidInjector;

public abstract class PointDetailsActivity_MembersInjector {
  public static void injectAndroidInjector(PointDetailsActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
