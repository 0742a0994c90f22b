/*
 * Dagger factory for UserTagsRemoteDataStore that holds only a provider of the try API service and
 * turns it into a store on demand.
 */
package com.lanvonor.data.trial;

import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTagsRemoteDataStore_Factory implements Factory<UserTagsRemoteDataStore> {
  private final Provider<FincTryApiService> fincTryApiServiceProvider;

  public UserTagsRemoteDataStore_Factory(Provider<FincTryApiService> fincTryApiServiceProvider) {
    this.fincTryApiServiceProvider = fincTryApiServiceProvider;
  }

  @Override
  public UserTagsRemoteDataStore get() {
    // Resolves the service at call time, not at construction, so each get builds a new store
    // around whatever the provider returns then.
    return newInstance(fincTryApiServiceProvider.get());
  }

  public static UserTagsRemoteDataStore_Factory create(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    return new UserTagsRemoteDataStore_Factory(fincTryApiServiceProvider);
  }

  public static UserTagsRemoteDataStore newInstance(FincTryApiService fincTryApiService) {
    return new UserTagsRemoteDataStore(fincTryApiService);
  }
}
