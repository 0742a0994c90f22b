/*
 * Supplies the ad-unit repository by passing a FincAwsApiService taken from the injected provider
 * to the module and rejecting a null result.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.aws.FincAwsApiService;
import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAdUnitRepositoryFactory implements Factory<AdUnitRepository> {
  /**
   * Yields the FincAwsApiService passed as the module's service argument, and is read again on
   * each get().
   */
  private final Provider<FincAwsApiService> serviceProvider;

  public DomainModule_ProvideAdUnitRepositoryFactory(Provider<FincAwsApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AdUnitRepository get() {
    return provideAdUnitRepository(serviceProvider.get());
  }

  public static DomainModule_ProvideAdUnitRepositoryFactory create(
      Provider<FincAwsApiService> serviceProvider) {
    return new DomainModule_ProvideAdUnitRepositoryFactory(serviceProvider);
  }

  /**
   * Usable without a factory instance when the caller already has the service.
   */
  public static AdUnitRepository provideAdUnitRepository(FincAwsApiService service) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAdUnitRepository(service));
  }
}
