/*
 * Singleton PurchasableStatus meaning not purchasable; the private constructor keeps INSTANCE the
 * only instance.
 */
package com.lanvonor.domain.subscription;

public final class NotPurchasable extends PurchasableStatus {
  public static final NotPurchasable INSTANCE = new NotPurchasable();

  private NotPurchasable() {
    super(null);
  }
}
