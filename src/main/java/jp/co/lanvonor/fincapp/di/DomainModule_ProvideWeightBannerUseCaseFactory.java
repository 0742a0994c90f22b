/*
 * Assembles a WeightBannerUseCase from a WeightBannerRepository and a SchedulerProvider. Both
 * providers are resolved inside get(). Construction is delegated to DomainModule.INSTANCE through
 * the static method, which null-checks the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.util.SchedulerProvider;
import com.lanvonor.domain.weight.WeightBannerRepository;
import com.lanvonor.domain.weight.WeightBannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideWeightBannerUseCaseFactory implements Factory<WeightBannerUseCase> {
  private final Provider<WeightBannerRepository> bannerRepositoryProvider;

  /**
   * This field holds a Provider<SchedulerProvider>, so get() must be called on it to obtain the
   * scheduler instance.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideWeightBannerUseCaseFactory(
      Provider<WeightBannerRepository> bannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WeightBannerUseCase get() {
    // The banner repository is resolved before the scheduler because arguments evaluate left to
    // right. Both lookups repeat on every call.
    return provideWeightBannerUseCase(bannerRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideWeightBannerUseCaseFactory create(
      Provider<WeightBannerRepository> bannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideWeightBannerUseCaseFactory(bannerRepositoryProvider, schedulerProvider);
  }

  public static WeightBannerUseCase provideWeightBannerUseCase(
      WeightBannerRepository weightBannerRepository, SchedulerProvider schedulerProvider) {
    // A NullPointerException is thrown if the module returns null, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideWeightBannerUseCase(weightBannerRepository, schedulerProvider));
  }
}
