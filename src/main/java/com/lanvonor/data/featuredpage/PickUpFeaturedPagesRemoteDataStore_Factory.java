/*
 * Dagger factory that builds a PickUpFeaturedPagesRemoteDataStore from a provided
 * FincTryApiService. Each get() asks the provider for a service and constructs a new store, so
 * repeated calls give separate instances; create wraps a provider, and newInstance takes the
 * service directly.
 */
package com.lanvonor.data.featuredpage;

import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpFeaturedPagesRemoteDataStore_Factory implements Factory<PickUpFeaturedPagesRemoteDataStore> {
  private final Provider<FincTryApiService> serviceProvider;

  public PickUpFeaturedPagesRemoteDataStore_Factory(Provider<FincTryApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PickUpFeaturedPagesRemoteDataStore get() {
    return newInstance(serviceProvider.get());
  }

  public static PickUpFeaturedPagesRemoteDataStore_Factory create(
      Provider<FincTryApiService> serviceProvider) {
    return new PickUpFeaturedPagesRemoteDataStore_Factory(serviceProvider);
  }

  public static PickUpFeaturedPagesRemoteDataStore newInstance(FincTryApiService service) {
    return new PickUpFeaturedPagesRemoteDataStore(service);
  }
}
