/*
 * Builds CalorieConsumingActivityCategoryRemoteDataStore instances for Dagger, giving each one the
 * API service taken from the injected provider. The static create wraps the provider once, and get
 * is then called whenever a store is needed. Both get and direct callers go through newInstance.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalorieConsumingActivityCategoryRemoteDataStore_Factory implements Factory<CalorieConsumingActivityCategoryRemoteDataStore> {
  /**
   * The service is looked up lazily: this provider is queried on every get, not when the factory
   * is built.
   */
  private final Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider;

  public CalorieConsumingActivityCategoryRemoteDataStore_Factory(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CalorieConsumingActivityCategoryRemoteDataStore get() {
    return newInstance(serviceProvider.get());
  }

  public static CalorieConsumingActivityCategoryRemoteDataStore_Factory create(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    return new CalorieConsumingActivityCategoryRemoteDataStore_Factory(serviceProvider);
  }

  public static CalorieConsumingActivityCategoryRemoteDataStore newInstance(
      RecordCalorieConsumingActivityRarecoilApiService service) {
    return new CalorieConsumingActivityCategoryRemoteDataStore(service);
  }
}
