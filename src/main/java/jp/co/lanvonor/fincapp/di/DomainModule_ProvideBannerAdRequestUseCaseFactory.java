/*
 * Supplies the banner ad request use case from an ad-unit repository and a scheduler source. Both
 * are fetched from providers on every get() and passed to the module, whose null result is
 * refused.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBannerAdRequestUseCaseFactory implements Factory<BannerAdRequestUseCase> {
  private final Provider<AdUnitRepository> repositoryProvider;

  /**
   * Holds a Provider<SchedulerProvider>; its get() supplies the scheduler argument, while
   * repositoryProvider supplies the ad-unit repository.
   */
  private final Provider<SchedulerProvider> providerProvider;

  public DomainModule_ProvideBannerAdRequestUseCaseFactory(
      Provider<AdUnitRepository> repositoryProvider, Provider<SchedulerProvider> providerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public BannerAdRequestUseCase get() {
    // The repository is fetched before the scheduler source, matching
    // provideBannerAdRequestUseCase's parameter order.
    return provideBannerAdRequestUseCase(repositoryProvider.get(), providerProvider.get());
  }

  public static DomainModule_ProvideBannerAdRequestUseCaseFactory create(
      Provider<AdUnitRepository> repositoryProvider, Provider<SchedulerProvider> providerProvider) {
    return new DomainModule_ProvideBannerAdRequestUseCaseFactory(repositoryProvider, providerProvider);
  }

  public static BannerAdRequestUseCase provideBannerAdRequestUseCase(
      AdUnitRepository repository, SchedulerProvider provider) {
    // Static, so a caller can invoke it directly with dependencies already in hand.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBannerAdRequestUseCase(repository, provider));
  }
}
