/*
 * Supplies a MaintenanceStatusRepository from a MaintenanceStatusRemoteDataStore. The data store
 * is looked up through its provider only when get runs, then passed to
 * DomainModule.INSTANCE.provideMaintenanceStatusRepository. The result is checked for null before
 * it is returned. Its output type is the repository input that the maintenance status use case
 * factory takes.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.maintenance.MaintenanceStatusRemoteDataStore;
import com.lanvonor.domain.maintenance.MaintenanceStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMaintenanceStatusRepositoryFactory implements Factory<MaintenanceStatusRepository> {
  private final Provider<MaintenanceStatusRemoteDataStore> maintenanceStatusRemoteDataStoreProvider;

  public DomainModule_ProvideMaintenanceStatusRepositoryFactory(
      Provider<MaintenanceStatusRemoteDataStore> maintenanceStatusRemoteDataStoreProvider) {
    this.maintenanceStatusRemoteDataStoreProvider = maintenanceStatusRemoteDataStoreProvider;
  }

  @Override
  public MaintenanceStatusRepository get() {
    // The provider is resolved here rather than in the constructor, so the factory can be built
    // before any data store is created.
    return provideMaintenanceStatusRepository(maintenanceStatusRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideMaintenanceStatusRepositoryFactory create(
      Provider<MaintenanceStatusRemoteDataStore> maintenanceStatusRemoteDataStoreProvider) {
    return new DomainModule_ProvideMaintenanceStatusRepositoryFactory(maintenanceStatusRemoteDataStoreProvider);
  }

  public static MaintenanceStatusRepository provideMaintenanceStatusRepository(
      MaintenanceStatusRemoteDataStore maintenanceRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMaintenanceStatusRepository(maintenanceRemoteDataStore));
  }
}
