/*
 * Produces a CouponCountUseCase from a CouponCountRepository and a SchedulerProvider. Both
 * providers stay unresolved until get(), which fetches the repository first and the scheduler
 * second and passes them to the static provide method. That method delegates to
 * DomainModule.INSTANCE and throws a NullPointerException if the module returns null.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.domain.coupon.CouponCountUseCase;

import com.lanvonor.domain.coupon.CouponCountRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The use case type comes from the co.jp.lanvonor package, while its repository comes from com.lanvonor.
 * Keep both imports when moving either class.
 */
public final class DomainModule_ProvideCouponCountUseCaseFactory implements Factory<CouponCountUseCase> {
  private final Provider<CouponCountRepository> couponCountRepositoryProvider;

  /**
   * Unlike the other use case factories here, this field is named schedulerProvider rather than
   * providerProvider; the module parameter is still called provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideCouponCountUseCaseFactory(
      Provider<CouponCountRepository> couponCountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.couponCountRepositoryProvider = couponCountRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CouponCountUseCase get() {
    return provideCouponCountUseCase(couponCountRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideCouponCountUseCaseFactory create(
      Provider<CouponCountRepository> couponCountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideCouponCountUseCaseFactory(couponCountRepositoryProvider, schedulerProvider);
  }

  /**
   * Can be called directly with ready instances, which skips the providers but keeps the null
   * check.
   */
  public static CouponCountUseCase provideCouponCountUseCase(
      CouponCountRepository couponCountRepository, SchedulerProvider provider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCouponCountUseCase(couponCountRepository, provider));
  }
}
