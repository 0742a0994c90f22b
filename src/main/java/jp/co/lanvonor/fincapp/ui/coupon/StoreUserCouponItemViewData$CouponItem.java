package jp.co.lanvonor.fincapp.ui.coupon;

/**
 * Abstract base with no members. Only subclasses can be instantiated.
 */
public abstract class StoreUserCouponItemViewData$CouponItem {
  public StoreUserCouponItemViewData$CouponItem() {
    super();
  }
}
