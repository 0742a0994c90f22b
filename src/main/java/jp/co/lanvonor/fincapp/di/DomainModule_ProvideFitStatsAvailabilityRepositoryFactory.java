/*
 * Exposes the concrete FitStatsAvailabilityRepositoryImpl as the FitStatsAvailabilityRepository
 * interface. get() takes an implementation from the provider and passes it through
 * DomainModule.INSTANCE, whose return value is null-checked before it is handed back.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fitStats.FitStatsAvailabilityRepositoryImpl;
import com.lanvonor.domain.fitStats.FitStatsAvailabilityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFitStatsAvailabilityRepositoryFactory implements Factory<FitStatsAvailabilityRepository> {
  /**
   * This field is typed to the concrete implementation, not to the interface the factory returns.
   * The module call performs that conversion.
   */
  private final Provider<FitStatsAvailabilityRepositoryImpl> repoProvider;

  public DomainModule_ProvideFitStatsAvailabilityRepositoryFactory(
      Provider<FitStatsAvailabilityRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FitStatsAvailabilityRepository get() {
    return provideFitStatsAvailabilityRepository(repoProvider.get());
  }

  public static DomainModule_ProvideFitStatsAvailabilityRepositoryFactory create(
      Provider<FitStatsAvailabilityRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideFitStatsAvailabilityRepositoryFactory(repoProvider);
  }

  public static FitStatsAvailabilityRepository provideFitStatsAvailabilityRepository(
      FitStatsAvailabilityRepositoryImpl repo) {
    // Callers that already hold an implementation can call this static method directly and bypass
    // the provider.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFitStatsAvailabilityRepository(repo));
  }
}
