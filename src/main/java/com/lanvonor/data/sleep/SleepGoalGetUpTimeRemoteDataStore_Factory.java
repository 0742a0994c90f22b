/*
 * Dagger factory that builds the get-up-time remote store from an API service provider. get asks
 * the provider for a service on every call and passes it to newInstance. Callers that already hold
 * a service can call newInstance directly.
 */
package com.lanvonor.data.sleep;

import com.lanvonor.data.service.FincFrontApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepGoalGetUpTimeRemoteDataStore_Factory implements Factory<SleepGoalGetUpTimeRemoteDataStore> {
   private final Provider<FincFrontApiService> apiServiceProvider;

   public SleepGoalGetUpTimeRemoteDataStore_Factory(Provider<FincFrontApiService> apiServiceProvider) {
      super();
      this.apiServiceProvider = apiServiceProvider;
   }

   public SleepGoalGetUpTimeRemoteDataStore get() {
      // Each call returns a new store; whether the service instance is shared depends on the
      // provider's scope.
      return newInstance(this.apiServiceProvider.get());
   }

   public static SleepGoalGetUpTimeRemoteDataStore_Factory create(Provider<FincFrontApiService> apiServiceProvider) {
      return new SleepGoalGetUpTimeRemoteDataStore_Factory(apiServiceProvider);
   }

   public static SleepGoalGetUpTimeRemoteDataStore newInstance(FincFrontApiService apiService) {
      return new SleepGoalGetUpTimeRemoteDataStore(apiService);
   }
}
