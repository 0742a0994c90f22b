/*
 * Dagger factory for the step remote store, which needs an Android Context. The context is
 * resolved from its provider only when get runs, and then passed to newInstance.
 */
package com.lanvonor.data.step;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitStepRemoteDataStore_Factory implements Factory<GoogleFitStepRemoteDataStore> {
   private final Provider<Context> contextProvider;

   public GoogleFitStepRemoteDataStore_Factory(Provider<Context> contextProvider) {
      super();
      this.contextProvider = contextProvider;
   }

   public GoogleFitStepRemoteDataStore get() {
      // Each call creates a new store around the context the provider yields.
      return newInstance(this.contextProvider.get());
   }

   public static GoogleFitStepRemoteDataStore_Factory create(Provider<Context> contextProvider) {
      return new GoogleFitStepRemoteDataStore_Factory(contextProvider);
   }

   public static GoogleFitStepRemoteDataStore newInstance(Context context) {
      return new GoogleFitStepRemoteDataStore(context);
   }
}
