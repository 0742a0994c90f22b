/*
 * Supplies AdBannerUseCase from the ad-unit repository alone. Unlike the banner request use case,
 * no scheduler source is passed to the module.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository;

import com.lanvonor.domain.ads.AdBannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBannerAdUseCaseFactory implements Factory<AdBannerUseCase> {
  private final Provider<AdUnitRepository> repositoryProvider;

  public DomainModule_ProvideBannerAdUseCaseFactory(
      Provider<AdUnitRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdBannerUseCase get() {
    // The repository provider is read on every call, and the module's result is null-checked
    // before it is returned.
    return provideBannerAdUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvideBannerAdUseCaseFactory create(
      Provider<AdUnitRepository> repositoryProvider) {
    return new DomainModule_ProvideBannerAdUseCaseFactory(repositoryProvider);
  }

  public static AdBannerUseCase provideBannerAdUseCase(AdUnitRepository repository) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBannerAdUseCase(repository));
  }
}
