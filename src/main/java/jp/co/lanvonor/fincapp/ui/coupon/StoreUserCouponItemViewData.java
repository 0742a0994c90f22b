package jp.co.lanvonor.fincapp.ui.coupon;

/**
 * Holds the coupon row type of the coupon list.
 */
public final class StoreUserCouponItemViewData {
  private StoreUserCouponItemViewData() {
  }

  /**
   * Abstract base with no members. Only subclasses can be instantiated.
   */
  public abstract static class CouponItem {
    public CouponItem() {
      super();
    }
  }
}
