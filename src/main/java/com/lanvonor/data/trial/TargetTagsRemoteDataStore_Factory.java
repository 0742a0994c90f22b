/*
 * Dagger factory that builds TargetTagsRemoteDataStore objects from a provider of the try API
 * service. It is used either through the Factory get call or directly through the static helpers.
 */
package com.lanvonor.data.trial;

import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetTagsRemoteDataStore_Factory implements Factory<TargetTagsRemoteDataStore> {
  private final Provider<FincTryApiService> fincTryApiServiceProvider;

  public TargetTagsRemoteDataStore_Factory(Provider<FincTryApiService> fincTryApiServiceProvider) {
    this.fincTryApiServiceProvider = fincTryApiServiceProvider;
  }

  @Override
  public TargetTagsRemoteDataStore get() {
    // Asks the provider for the service on every call and returns a fresh store each time; any
    // reuse of the service depends on how the provider is scoped.
    return newInstance(fincTryApiServiceProvider.get());
  }

  public static TargetTagsRemoteDataStore_Factory create(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    return new TargetTagsRemoteDataStore_Factory(fincTryApiServiceProvider);
  }

  public static TargetTagsRemoteDataStore newInstance(FincTryApiService fincTryApiService) {
    return new TargetTagsRemoteDataStore(fincTryApiService);
  }
}
