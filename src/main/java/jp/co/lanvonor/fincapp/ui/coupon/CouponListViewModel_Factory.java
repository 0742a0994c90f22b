/*
 * Dagger factory for CouponListViewModel. create returns one shared factory held in a lazily
 * loaded holder class, while get and newInstance build a new view model on each call.
 */
package jp.co.lanvonor.fincapp.ui.coupon;

import dagger.internal.Factory;

public final class CouponListViewModel_Factory implements Factory<CouponListViewModel> {
  @Override
  public CouponListViewModel get() {
    return newInstance();
  }

  public static CouponListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponListViewModel newInstance() {
    return new CouponListViewModel();
  }

  private abstract static class InstanceHolder {
    private static final CouponListViewModel_Factory INSTANCE = new CouponListViewModel_Factory();
  }
}
