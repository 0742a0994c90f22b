/*
 * Builds ReviewDialogVisibilityRemoteDataStore instances for Dagger's dependency graph from an api
 * service Provider that is stored when the factory is constructed.
 */
package com.lanvonor.data.review;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewDialogVisibilityRemoteDataStore_Factory
        implements Factory<ReviewDialogVisibilityRemoteDataStore> {
  private final Provider<FincDietCoachApiService> serviceProvider;

  public ReviewDialogVisibilityRemoteDataStore_Factory(
      Provider<FincDietCoachApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReviewDialogVisibilityRemoteDataStore get() {
    // Asks the provider afresh on each call, so whether stores share one service depends on how
    // the provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static ReviewDialogVisibilityRemoteDataStore_Factory create(
      Provider<FincDietCoachApiService> serviceProvider) {
    return new ReviewDialogVisibilityRemoteDataStore_Factory(serviceProvider);
  }

  /**
   * Static path that builds a store straight from a service, with no provider involved; get() also
   * goes through it.
   */
  public static ReviewDialogVisibilityRemoteDataStore newInstance(FincDietCoachApiService service) {
    return new ReviewDialogVisibilityRemoteDataStore(service);
  }
}
