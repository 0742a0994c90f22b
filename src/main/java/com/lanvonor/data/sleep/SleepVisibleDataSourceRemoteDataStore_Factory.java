/*
 * Dagger factory for the visible-data-source remote store, which depends on the diet-coach API
 * service. The provider is kept in a field and resolved lazily, so no service is obtained until
 * get is called.
 */
package com.lanvonor.data.sleep;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepVisibleDataSourceRemoteDataStore_Factory implements Factory<SleepVisibleDataSourceRemoteDataStore> {
   private final Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider;

   public SleepVisibleDataSourceRemoteDataStore_Factory(Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
      super();
      this.fincDietCoachApiServiceProvider = fincDietCoachApiServiceProvider;
   }

   /**
    * A new store is built on every call, with whatever service the provider returns at that
    * moment.
    */
   public SleepVisibleDataSourceRemoteDataStore get() {
      return newInstance(this.fincDietCoachApiServiceProvider.get());
   }

   public static SleepVisibleDataSourceRemoteDataStore_Factory create(Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
      return new SleepVisibleDataSourceRemoteDataStore_Factory(fincDietCoachApiServiceProvider);
   }

   /**
    * This path skips the provider, so the caller supplies the service directly.
    */
   public static SleepVisibleDataSourceRemoteDataStore newInstance(FincDietCoachApiService fincDietCoachApiService) {
      return new SleepVisibleDataSourceRemoteDataStore(fincDietCoachApiService);
   }
}
