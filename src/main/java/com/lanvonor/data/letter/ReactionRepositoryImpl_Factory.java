/*
 * Creates ReactionRepositoryImpl for Dagger by taking a ReactionRemoteDataStore from its provider
 * and handing it to the constructor.
 */
package com.lanvonor.data.letter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionRepositoryImpl_Factory implements Factory<ReactionRepositoryImpl> {
  private final Provider<ReactionRemoteDataStore> reactionRemoteDataStoreProvider;

  public ReactionRepositoryImpl_Factory(
      Provider<ReactionRemoteDataStore> reactionRemoteDataStoreProvider) {
    this.reactionRemoteDataStoreProvider = reactionRemoteDataStoreProvider;
  }

  @Override
  public ReactionRepositoryImpl get() {
    // Each call yields a fresh repository and queries the provider again for its data store.
    return newInstance(reactionRemoteDataStoreProvider.get());
  }

  public static ReactionRepositoryImpl_Factory create(
      Provider<ReactionRemoteDataStore> reactionRemoteDataStoreProvider) {
    return new ReactionRepositoryImpl_Factory(reactionRemoteDataStoreProvider);
  }

  /**
   * Builds one directly when a reaction data store is already available.
   */
  public static ReactionRepositoryImpl newInstance(ReactionRemoteDataStore reactionRemoteDataStore) {
    return new ReactionRepositoryImpl(reactionRemoteDataStore);
  }
}
