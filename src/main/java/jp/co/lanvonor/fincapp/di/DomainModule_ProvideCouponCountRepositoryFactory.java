/*
 * Provides a CouponCountRepository built by DomainModule.INSTANCE from a
 * CouponCountRemoteDataStore. get() resolves the data store from its provider on every call and
 * routes it through the static provide method, so the module is asked once per request and nothing
 * is cached here. The result feeds the coupon count use case factory, which takes this repository
 * type.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.coupon.CouponCountRemoteDataStore;
import com.lanvonor.domain.coupon.CouponCountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCouponCountRepositoryFactory implements Factory<CouponCountRepository> {
  private final Provider<CouponCountRemoteDataStore> couponCountRemoteDataStoreProvider;

  public DomainModule_ProvideCouponCountRepositoryFactory(
      Provider<CouponCountRemoteDataStore> couponCountRemoteDataStoreProvider) {
    this.couponCountRemoteDataStoreProvider = couponCountRemoteDataStoreProvider;
  }

  @Override
  public CouponCountRepository get() {
    return provideCouponCountRepository(couponCountRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideCouponCountRepositoryFactory create(
      Provider<CouponCountRemoteDataStore> couponCountRemoteDataStoreProvider) {
    return new DomainModule_ProvideCouponCountRepositoryFactory(couponCountRemoteDataStoreProvider);
  }

  public static CouponCountRepository provideCouponCountRepository(
      CouponCountRemoteDataStore couponCountRemoteDataStore) {
    // Throws a NullPointerException instead of passing on a null from the module.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCouponCountRepository(couponCountRemoteDataStore));
  }
}
