/*
 * Lets Dagger produce CalorieConsumingActivityRemoteDataStore objects from an injected API service
 * provider. The static create builds the factory around that provider. Each get call pulls a
 * service from it and hands it to newInstance, which constructs a new store.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalorieConsumingActivityRemoteDataStore_Factory implements Factory<CalorieConsumingActivityRemoteDataStore> {
  private final Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider;

  public CalorieConsumingActivityRemoteDataStore_Factory(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CalorieConsumingActivityRemoteDataStore get() {
    return newInstance(serviceProvider.get());
  }

  public static CalorieConsumingActivityRemoteDataStore_Factory create(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    return new CalorieConsumingActivityRemoteDataStore_Factory(serviceProvider);
  }

  /**
   * Can also be called directly with a service the caller already holds, bypassing the provider.
   */
  public static CalorieConsumingActivityRemoteDataStore newInstance(
      RecordCalorieConsumingActivityRarecoilApiService service) {
    return new CalorieConsumingActivityRemoteDataStore(service);
  }
}
