/*
 * Dagger factory that wraps a provider of the diet coach API service and builds
 * UsersAccountRemoteDataStore instances from it.
 */
package com.lanvonor.data.users;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersAccountRemoteDataStore_Factory implements Factory<UsersAccountRemoteDataStore> {
  private final Provider<FincDietCoachApiService> dietCoachApiServiceProvider;

  public UsersAccountRemoteDataStore_Factory(
      Provider<FincDietCoachApiService> dietCoachApiServiceProvider) {
    this.dietCoachApiServiceProvider = dietCoachApiServiceProvider;
  }

  @Override
  public UsersAccountRemoteDataStore get() {
    // Each call fetches the service from the provider and constructs a new store; this factory
    // caches nothing between calls.
    return newInstance(dietCoachApiServiceProvider.get());
  }

  public static UsersAccountRemoteDataStore_Factory create(
      Provider<FincDietCoachApiService> dietCoachApiServiceProvider) {
    return new UsersAccountRemoteDataStore_Factory(dietCoachApiServiceProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already hold a service
   * instance.
   */
  public static UsersAccountRemoteDataStore newInstance(
      FincDietCoachApiService dietCoachApiService) {
    return new UsersAccountRemoteDataStore(dietCoachApiService);
  }
}
