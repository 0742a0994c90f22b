/*
 * Supplies FavoriteCalorieConsumingActivityRemoteDataStore instances to Dagger from a provider of
 * the calorie-consuming activity API service. create stores the provider, get resolves the service
 * at call time, and newInstance performs the actual construction.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCalorieConsumingActivityRemoteDataStore_Factory implements Factory<FavoriteCalorieConsumingActivityRemoteDataStore> {
  private final Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider;

  public FavoriteCalorieConsumingActivityRemoteDataStore_Factory(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Nothing is cached here: each get builds a separate store, so two calls return two different
   * objects.
   */
  @Override
  public FavoriteCalorieConsumingActivityRemoteDataStore get() {
    return newInstance(serviceProvider.get());
  }

  public static FavoriteCalorieConsumingActivityRemoteDataStore_Factory create(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    return new FavoriteCalorieConsumingActivityRemoteDataStore_Factory(serviceProvider);
  }

  public static FavoriteCalorieConsumingActivityRemoteDataStore newInstance(
      RecordCalorieConsumingActivityRarecoilApiService service) {
    return new FavoriteCalorieConsumingActivityRemoteDataStore(service);
  }
}
