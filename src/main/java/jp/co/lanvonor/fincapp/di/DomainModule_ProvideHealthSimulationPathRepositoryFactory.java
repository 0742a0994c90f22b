/*
 * Makes the HealthSimulationRepository from a HealthSimulationDataStore by way of
 * DomainModule.INSTANCE.provideHealthSimulationPathRepository. get() resolves the data store on
 * each call, and the static method null-checks the repository it gets back. The
 * HealthSimulationPathUseCase factory takes this repository type as input.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.nec.HealthSimulationDataStore;
import com.lanvonor.domain.nec.HealthSimulationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHealthSimulationPathRepositoryFactory implements Factory<HealthSimulationRepository> {
  private final Provider<HealthSimulationDataStore> healthSimulationDataStoreProvider;

  public DomainModule_ProvideHealthSimulationPathRepositoryFactory(
      Provider<HealthSimulationDataStore> healthSimulationDataStoreProvider) {
    this.healthSimulationDataStoreProvider = healthSimulationDataStoreProvider;
  }

  @Override
  public HealthSimulationRepository get() {
    return provideHealthSimulationPathRepository(healthSimulationDataStoreProvider.get());
  }

  public static DomainModule_ProvideHealthSimulationPathRepositoryFactory create(
      Provider<HealthSimulationDataStore> healthSimulationDataStoreProvider) {
    return new DomainModule_ProvideHealthSimulationPathRepositoryFactory(healthSimulationDataStoreProvider);
  }

  public static HealthSimulationRepository provideHealthSimulationPathRepository(
      HealthSimulationDataStore healthSimulationDataStore) {
    // A null result throws NullPointerException here, so a missing repository shows up at
    // injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHealthSimulationPathRepository(healthSimulationDataStore));
  }
}
