/*
 * Creates UserCalorieConsumingActivityRemoteDataStore instances for Dagger, using the
 * calorie-consuming activity API service from an injected provider. create wraps the provider, and
 * get fetches the service and passes it to newInstance to build a fresh store on each call.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCalorieConsumingActivityRemoteDataStore_Factory implements Factory<UserCalorieConsumingActivityRemoteDataStore> {
  private final Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider;

  public UserCalorieConsumingActivityRemoteDataStore_Factory(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    // Only the provider is kept here; the service itself is not requested until get runs.
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserCalorieConsumingActivityRemoteDataStore get() {
    return newInstance(serviceProvider.get());
  }

  public static UserCalorieConsumingActivityRemoteDataStore_Factory create(
      Provider<RecordCalorieConsumingActivityRarecoilApiService> serviceProvider) {
    return new UserCalorieConsumingActivityRemoteDataStore_Factory(serviceProvider);
  }

  public static UserCalorieConsumingActivityRemoteDataStore newInstance(
      RecordCalorieConsumingActivityRarecoilApiService service) {
    return new UserCalorieConsumingActivityRemoteDataStore(service);
  }
}
