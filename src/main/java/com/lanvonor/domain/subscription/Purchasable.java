/*
 * Singleton PurchasableStatus meaning purchasable; the private constructor keeps INSTANCE the only
 * instance.
 */
package com.lanvonor.domain.subscription;

public final class Purchasable extends PurchasableStatus {
  public static final Purchasable INSTANCE = new Purchasable();

  private Purchasable() {
    super(null);
  }
}
