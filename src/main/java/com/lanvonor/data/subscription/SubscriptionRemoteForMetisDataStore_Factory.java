/*
 * Dagger factory for the Metis subscription store. Despite the field name, its dependency is the
 * front API service. get resolves that service from the provider and passes it to newInstance,
 * which builds a new store.
 */
package com.lanvonor.data.subscription;

import com.lanvonor.data.service.FincFrontApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRemoteForMetisDataStore_Factory implements Factory<SubscriptionRemoteForMetisDataStore> {
   private final Provider<FincFrontApiService> fincSubscriptionForMetisApiServiceProvider;

   public SubscriptionRemoteForMetisDataStore_Factory(Provider<FincFrontApiService> fincSubscriptionForMetisApiServiceProvider) {
      super();
      this.fincSubscriptionForMetisApiServiceProvider = fincSubscriptionForMetisApiServiceProvider;
   }

   public SubscriptionRemoteForMetisDataStore get() {
      // Resolved fresh on each call; sharing of the service instance depends on the provider's
      // scope.
      FincFrontApiService fincSubscriptionForMetisApiService = (FincFrontApiService)this.fincSubscriptionForMetisApiServiceProvider.get();
      return newInstance(fincSubscriptionForMetisApiService);
   }

   public static SubscriptionRemoteForMetisDataStore_Factory create(Provider<FincFrontApiService> fincSubscriptionForMetisApiServiceProvider) {
      return new SubscriptionRemoteForMetisDataStore_Factory(fincSubscriptionForMetisApiServiceProvider);
   }

   /**
    * The store receives the front API service type, not the subscription API service.
    */
   public static SubscriptionRemoteForMetisDataStore newInstance(FincFrontApiService fincSubscriptionForMetisApiService) {
      return new SubscriptionRemoteForMetisDataStore(fincSubscriptionForMetisApiService);
   }
}
