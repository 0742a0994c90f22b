/*
 * Creates ReviewTypeRemoteDataStore objects for Dagger, pulling the api service from a Provider
 * held since construction.
 */
package com.lanvonor.data.review;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewTypeRemoteDataStore_Factory implements Factory<ReviewTypeRemoteDataStore> {
  private final Provider<FincDietCoachApiService> serviceProvider;

  public ReviewTypeRemoteDataStore_Factory(Provider<FincDietCoachApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReviewTypeRemoteDataStore get() {
    // Each call yields a new store wrapped around whatever service the provider returns at that
    // moment.
    return newInstance(serviceProvider.get());
  }

  public static ReviewTypeRemoteDataStore_Factory create(
      Provider<FincDietCoachApiService> serviceProvider) {
    return new ReviewTypeRemoteDataStore_Factory(serviceProvider);
  }

  /**
   * Lets callers build a store directly from a service they already hold.
   */
  public static ReviewTypeRemoteDataStore newInstance(FincDietCoachApiService service) {
    return new ReviewTypeRemoteDataStore(service);
  }
}
