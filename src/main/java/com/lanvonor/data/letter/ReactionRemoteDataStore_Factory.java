/*
 * Creates ReactionRemoteDataStore instances for Dagger. Each one wraps the letter API service
 * fetched from the held provider when get() is called.
 */
package com.lanvonor.data.letter;

import com.lanvonor.data.service.FincLetterApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionRemoteDataStore_Factory implements Factory<ReactionRemoteDataStore> {
  private final Provider<FincLetterApiService> letterApiServiceProvider;

  public ReactionRemoteDataStore_Factory(Provider<FincLetterApiService> letterApiServiceProvider) {
    this.letterApiServiceProvider = letterApiServiceProvider;
  }

  @Override
  public ReactionRemoteDataStore get() {
    // Every call builds a new data store, because this factory keeps no cached instance.
    return newInstance(letterApiServiceProvider.get());
  }

  public static ReactionRemoteDataStore_Factory create(
      Provider<FincLetterApiService> letterApiServiceProvider) {
    return new ReactionRemoteDataStore_Factory(letterApiServiceProvider);
  }

  /**
   * Static path that builds one straight from an existing service.
   */
  public static ReactionRemoteDataStore newInstance(FincLetterApiService letterApiService) {
    return new ReactionRemoteDataStore(letterApiService);
  }
}
