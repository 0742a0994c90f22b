/*
 * Dagger factory for the subscription remote store, which depends on the subscription API service.
 * The provider is held in a field and resolved inside get. The resolved service is then passed to
 * newInstance, which callers with a ready service can also use directly.
 */
package com.lanvonor.data.subscription;

import com.lanvonor.data.service.FincSubscriptionApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRemoteDataStore_Factory implements Factory<SubscriptionRemoteDataStore> {
   private final Provider<FincSubscriptionApiService> fincSubscriptionApiServiceProvider;

   public SubscriptionRemoteDataStore_Factory(Provider<FincSubscriptionApiService> fincSubscriptionApiServiceProvider) {
      super();
      this.fincSubscriptionApiServiceProvider = fincSubscriptionApiServiceProvider;
   }

   public SubscriptionRemoteDataStore get() {
      // The provider is queried once per call, so each store receives whatever instance the
      // provider's scope gives.
      FincSubscriptionApiService fincSubscriptionApiService = (FincSubscriptionApiService)this.fincSubscriptionApiServiceProvider.get();
      return newInstance(fincSubscriptionApiService);
   }

   public static SubscriptionRemoteDataStore_Factory create(Provider<FincSubscriptionApiService> fincSubscriptionApiServiceProvider) {
      return new SubscriptionRemoteDataStore_Factory(fincSubscriptionApiServiceProvider);
   }

   /**
    * Construction is done only here, so get and any direct callers build the store the same way.
    */
   public static SubscriptionRemoteDataStore newInstance(FincSubscriptionApiService fincSubscriptionApiService) {
      return new SubscriptionRemoteDataStore(fincSubscriptionApiService);
   }
}
