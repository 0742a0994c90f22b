/*
 * Dagger factory for the remote store that posts step data, built on the diet-coach API service.
 * The provider is held and resolved only inside get. newInstance wires an already obtained service
 * without going through the provider.
 */
package com.lanvonor.data.step;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitStepPostRemoteDataStore_Factory implements Factory<GoogleFitStepPostRemoteDataStore> {
   private final Provider<FincDietCoachApiService> dietCoachApiServiceProvider;

   public GoogleFitStepPostRemoteDataStore_Factory(Provider<FincDietCoachApiService> dietCoachApiServiceProvider) {
      super();
      this.dietCoachApiServiceProvider = dietCoachApiServiceProvider;
   }

   public GoogleFitStepPostRemoteDataStore get() {
      // The provider is queried once per call, and each call produces a fresh store.
      return newInstance(this.dietCoachApiServiceProvider.get());
   }

   public static GoogleFitStepPostRemoteDataStore_Factory create(Provider<FincDietCoachApiService> dietCoachApiServiceProvider) {
      return new GoogleFitStepPostRemoteDataStore_Factory(dietCoachApiServiceProvider);
   }

   /**
    * Static so that generated components can construct the store without a factory instance.
    */
   public static GoogleFitStepPostRemoteDataStore newInstance(FincDietCoachApiService dietCoachApiService) {
      return new GoogleFitStepPostRemoteDataStore(dietCoachApiService);
   }
}
