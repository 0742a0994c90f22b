/*
 * Creates LikeRemoteDataStore instances for Dagger. Each one wraps the letter API service that the
 * held provider returns at the moment get() runs.
 */
package com.lanvonor.data.letter;

import com.lanvonor.data.service.FincLetterApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeRemoteDataStore_Factory implements Factory<LikeRemoteDataStore> {
  private final Provider<FincLetterApiService> letterApiServiceProvider;

  public LikeRemoteDataStore_Factory(Provider<FincLetterApiService> letterApiServiceProvider) {
    this.letterApiServiceProvider = letterApiServiceProvider;
  }

  @Override
  public LikeRemoteDataStore get() {
    // A new data store is built on every call, and nothing is cached here.
    return newInstance(letterApiServiceProvider.get());
  }

  public static LikeRemoteDataStore_Factory create(
      Provider<FincLetterApiService> letterApiServiceProvider) {
    return new LikeRemoteDataStore_Factory(letterApiServiceProvider);
  }

  /**
   * Static path that builds one directly from an existing service.
   */
  public static LikeRemoteDataStore newInstance(FincLetterApiService letterApiService) {
    return new LikeRemoteDataStore(letterApiService);
  }
}
