/*
 * Dagger factory for the step repository. It resolves the step remote store from its provider on
 * each get and hands it to newInstance, which builds the repository around it.
 */
package com.lanvonor.data.step;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitStepRepositoryImpl_Factory implements Factory<GoogleFitStepRepositoryImpl> {
   private final Provider<GoogleFitStepRemoteDataStore> storeProvider;

   public GoogleFitStepRepositoryImpl_Factory(Provider<GoogleFitStepRemoteDataStore> storeProvider) {
      super();
      this.storeProvider = storeProvider;
   }

   public GoogleFitStepRepositoryImpl get() {
      // Returns a new repository every time; the store's lifetime is governed by the provider.
      return newInstance(this.storeProvider.get());
   }

   public static GoogleFitStepRepositoryImpl_Factory create(Provider<GoogleFitStepRemoteDataStore> storeProvider) {
      return new GoogleFitStepRepositoryImpl_Factory(storeProvider);
   }

   public static GoogleFitStepRepositoryImpl newInstance(GoogleFitStepRemoteDataStore store) {
      return new GoogleFitStepRepositoryImpl(store);
   }
}
