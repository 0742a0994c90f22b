/*
 * Creates RemoteMeDataStore instances for Dagger, building each one with the diet coach API
 * service from the injected provider. create wraps the provider once, and get fetches the service
 * and builds a new store on every call through newInstance.
 */
package com.lanvonor.data.me;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteMeDataStore_Factory implements Factory<RemoteMeDataStore> {
  private final Provider<FincDietCoachApiService> dietCoachApiServiceProvider;

  public RemoteMeDataStore_Factory(Provider<FincDietCoachApiService> dietCoachApiServiceProvider) {
    this.dietCoachApiServiceProvider = dietCoachApiServiceProvider;
  }

  @Override
  public RemoteMeDataStore get() {
    return newInstance(dietCoachApiServiceProvider.get());
  }

  public static RemoteMeDataStore_Factory create(
      Provider<FincDietCoachApiService> dietCoachApiServiceProvider) {
    return new RemoteMeDataStore_Factory(dietCoachApiServiceProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static RemoteMeDataStore newInstance(FincDietCoachApiService dietCoachApiService) {
    return new RemoteMeDataStore(dietCoachApiService);
  }
}
