/*
 * Dagger factory that builds a HealthSimulationDataStore around a FincTryApiService. create wraps
 * a provider in the factory, and newInstance constructs the store from a service it is given.
 */
package com.lanvonor.data.nec;

import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HealthSimulationDataStore_Factory implements Factory<HealthSimulationDataStore> {
  private final Provider<FincTryApiService> fincTryApiServiceProvider;

  public HealthSimulationDataStore_Factory(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    this.fincTryApiServiceProvider = fincTryApiServiceProvider;
  }

  @Override
  public HealthSimulationDataStore get() {
    // Each call asks the provider again and returns a new data store, so whether services are
    // shared depends on how the provider is scoped.
    return newInstance(fincTryApiServiceProvider.get());
  }

  public static HealthSimulationDataStore_Factory create(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    return new HealthSimulationDataStore_Factory(fincTryApiServiceProvider);
  }

  public static HealthSimulationDataStore newInstance(FincTryApiService fincTryApiService) {
    return new HealthSimulationDataStore(fincTryApiService);
  }
}
