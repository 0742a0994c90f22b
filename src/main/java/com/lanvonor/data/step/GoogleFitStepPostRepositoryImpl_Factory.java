/*
 * Dagger factory for the step-post repository. It takes a provider of the step-post remote store,
 * so the repository and its store are resolved together on each get.
 */
package com.lanvonor.data.step;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitStepPostRepositoryImpl_Factory implements Factory<GoogleFitStepPostRepositoryImpl> {
   private final Provider<GoogleFitStepPostRemoteDataStore> storeProvider;

   public GoogleFitStepPostRepositoryImpl_Factory(Provider<GoogleFitStepPostRemoteDataStore> storeProvider) {
      super();
      this.storeProvider = storeProvider;
   }

   public GoogleFitStepPostRepositoryImpl get() {
      // A fresh repository is built per call; whether the store underneath is reused depends on
      // the provider's scope.
      return newInstance(this.storeProvider.get());
   }

   public static GoogleFitStepPostRepositoryImpl_Factory create(Provider<GoogleFitStepPostRemoteDataStore> storeProvider) {
      return new GoogleFitStepPostRepositoryImpl_Factory(storeProvider);
   }

   public static GoogleFitStepPostRepositoryImpl newInstance(GoogleFitStepPostRemoteDataStore store) {
      return new GoogleFitStepPostRepositoryImpl(store);
   }
}
