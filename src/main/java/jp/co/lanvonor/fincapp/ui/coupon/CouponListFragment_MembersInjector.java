/*
 * Assigns the ViewModelProvider.Factory to a CouponListFragment's viewModelFactory field, which
 * this class reaches through package access.
 */
package jp.co.lanvonor.fincapp.ui.coupon;

import androidx.lifecycle.ViewModelProvider;

public abstract class CouponListFragment_MembersInjector {
  public static void injectViewModelFactory(CouponListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
