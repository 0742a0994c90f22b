/*
 * Assigns the DispatchingAndroidInjector to a CouponListActivity's androidInjector field, which
 * this class reaches through package access.
 */
package jp.co.lanvonor.fincapp.ui.coupon;

import dagger.android.DispatchingAndroidInjector;

public abstract class CouponListActivity_MembersInjector {
  public static void injectAndroidInjector(CouponListActivity instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
