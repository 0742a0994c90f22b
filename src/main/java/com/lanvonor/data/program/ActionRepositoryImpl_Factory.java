/*
 * Dagger factory for ActionRepositoryImpl, whose only constructor argument is an
 * ActionRemoteDataStore. get() asks the provider for a store and hands it to newInstance, which
 * runs the constructor; create() turns a provider into a factory.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionRepositoryImpl_Factory implements Factory<ActionRepositoryImpl> {
  private final Provider<ActionRemoteDataStore> actionRemoteDataStoreProvider;

  public ActionRepositoryImpl_Factory(
      Provider<ActionRemoteDataStore> actionRemoteDataStoreProvider) {
    this.actionRemoteDataStoreProvider = actionRemoteDataStoreProvider;
  }

  @Override
  public ActionRepositoryImpl get() {
    // Each call builds a new repository, and the provider decides whether the store is shared.
    return newInstance(actionRemoteDataStoreProvider.get());
  }

  public static ActionRepositoryImpl_Factory create(
      Provider<ActionRemoteDataStore> actionRemoteDataStoreProvider) {
    return new ActionRepositoryImpl_Factory(actionRemoteDataStoreProvider);
  }

  public static ActionRepositoryImpl newInstance(ActionRemoteDataStore actionRemoteDataStore) {
    return new ActionRepositoryImpl(actionRemoteDataStore);
  }
}
