/*
 * Supplies a CouponCountRemoteDataStore built from a CouponApiService by
 * NetworkDataModule.INSTANCE. The Provider given to create() is kept and read lazily on each
 * get(). get() hands the resolved service to the static helper and returns the checked result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.coupon.CouponApiService;
import com.lanvonor.data.coupon.CouponCountRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideCouponCountRemoteDataStoreFactory implements Factory<CouponCountRemoteDataStore> {
  /**
   * The constructor never reads this field. An exception from the Provider would therefore appear
   * at get(), not at create().
   */
  private final Provider<CouponApiService> couponApiServiceProvider;

  public NetworkDataModule_ProvideCouponCountRemoteDataStoreFactory(
      Provider<CouponApiService> couponApiServiceProvider) {
    this.couponApiServiceProvider = couponApiServiceProvider;
  }

  @Override
  public CouponCountRemoteDataStore get() {
    return provideCouponCountRemoteDataStore(couponApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideCouponCountRemoteDataStoreFactory create(
      Provider<CouponApiService> couponApiServiceProvider) {
    return new NetworkDataModule_ProvideCouponCountRemoteDataStoreFactory(couponApiServiceProvider);
  }

  public static CouponCountRemoteDataStore provideCouponCountRemoteDataStore(
      CouponApiService couponApiService) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideCouponCountRemoteDataStore(couponApiService));
  }
}
