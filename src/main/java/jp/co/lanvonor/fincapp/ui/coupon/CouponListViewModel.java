/*
 * Stateless coupon-list ViewModel that Dagger builds through its injectable no-argument
 * constructor.
 */
package jp.co.lanvonor.fincapp.ui.coupon;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public final class CouponListViewModel extends ViewModel {
  @Inject
  public CouponListViewModel() {
  }
}
