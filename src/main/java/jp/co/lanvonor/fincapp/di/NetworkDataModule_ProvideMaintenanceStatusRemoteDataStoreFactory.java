/*
 * Produces a MaintenanceStatusRemoteDataStore from a FincMaintenanceStatusApiService through
 * NetworkDataModule.INSTANCE. create() keeps the service Provider without resolving it. Each get()
 * resolves that Provider, passes the service to the static helper, and returns the module's result
 * after a null check.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.maintenance.MaintenanceStatusRemoteDataStore;
import com.lanvonor.data.service.FincMaintenanceStatusApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideMaintenanceStatusRemoteDataStoreFactory implements Factory<MaintenanceStatusRemoteDataStore> {
  /**
   * This Provider is only read inside get(). Any failure while building the service therefore
   * appears when a store is requested, not when the factory is created.
   */
  private final Provider<FincMaintenanceStatusApiService> fincMaintenanceStatusApiServiceProvider;

  public NetworkDataModule_ProvideMaintenanceStatusRemoteDataStoreFactory(
      Provider<FincMaintenanceStatusApiService> fincMaintenanceStatusApiServiceProvider) {
    this.fincMaintenanceStatusApiServiceProvider = fincMaintenanceStatusApiServiceProvider;
  }

  @Override
  public MaintenanceStatusRemoteDataStore get() {
    // Each call resolves the service again and runs the module method again. This factory keeps no
    // store instance of its own.
    return provideMaintenanceStatusRemoteDataStore(fincMaintenanceStatusApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideMaintenanceStatusRemoteDataStoreFactory create(
      Provider<FincMaintenanceStatusApiService> fincMaintenanceStatusApiServiceProvider) {
    return new NetworkDataModule_ProvideMaintenanceStatusRemoteDataStoreFactory(fincMaintenanceStatusApiServiceProvider);
  }

  public static MaintenanceStatusRemoteDataStore provideMaintenanceStatusRemoteDataStore(
      FincMaintenanceStatusApiService fincMaintenanceStatusApiService) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // store.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMaintenanceStatusRemoteDataStore(fincMaintenanceStatusApiService));
  }
}
