/*
 * Dagger factory that builds a FeaturedPageRemoteDataStore from a provided FincTryApiService. Each
 * get() asks the provider for a service and constructs a new store; create wraps a provider, and
 * newInstance takes the service directly, skipping the provider.
 */
package com.lanvonor.data.featuredpage;

import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedPageRemoteDataStore_Factory implements Factory<FeaturedPageRemoteDataStore> {
  private final Provider<FincTryApiService> serviceProvider;

  public FeaturedPageRemoteDataStore_Factory(Provider<FincTryApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeaturedPageRemoteDataStore get() {
    return newInstance(serviceProvider.get());
  }

  public static FeaturedPageRemoteDataStore_Factory create(Provider<FincTryApiService> serviceProvider) {
    return new FeaturedPageRemoteDataStore_Factory(serviceProvider);
  }

  public static FeaturedPageRemoteDataStore newInstance(FincTryApiService service) {
    return new FeaturedPageRemoteDataStore(service);
  }
}
