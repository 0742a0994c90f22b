/*
 * Creates LikeRepositoryImpl for Dagger by pulling a LikeRemoteDataStore from its provider and
 * passing it to the constructor.
 */
package com.lanvonor.data.letter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeRepositoryImpl_Factory implements Factory<LikeRepositoryImpl> {
  private final Provider<LikeRemoteDataStore> likeRemoteDataStoreProvider;

  public LikeRepositoryImpl_Factory(Provider<LikeRemoteDataStore> likeRemoteDataStoreProvider) {
    this.likeRemoteDataStoreProvider = likeRemoteDataStoreProvider;
  }

  @Override
  public LikeRepositoryImpl get() {
    // Each call returns a fresh repository and asks the provider again for its data store.
    return newInstance(likeRemoteDataStoreProvider.get());
  }

  public static LikeRepositoryImpl_Factory create(
      Provider<LikeRemoteDataStore> likeRemoteDataStoreProvider) {
    return new LikeRepositoryImpl_Factory(likeRemoteDataStoreProvider);
  }

  /**
   * Builds one directly when the data store is already at hand.
   */
  public static LikeRepositoryImpl newInstance(LikeRemoteDataStore likeRemoteDataStore) {
    return new LikeRepositoryImpl(likeRemoteDataStore);
  }
}
