/*
 * Dagger factory that builds a MissionCompleteFlagRepositoryImpl from a local data store. create
 * wraps a provider in the factory, and newInstance builds the repository directly from a store it
 * is given.
 */
package com.lanvonor.data.mission;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MissionCompleteFlagRepositoryImpl_Factory implements Factory<MissionCompleteFlagRepositoryImpl> {
  private final Provider<MissionsCompleteFlagLocalDataStore> storeProvider;

  public MissionCompleteFlagRepositoryImpl_Factory(
      Provider<MissionsCompleteFlagLocalDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MissionCompleteFlagRepositoryImpl get() {
    // Each call asks the provider again and returns a new repository, so whether stores are shared
    // depends only on how the provider is scoped.
    return newInstance(storeProvider.get());
  }

  public static MissionCompleteFlagRepositoryImpl_Factory create(
      Provider<MissionsCompleteFlagLocalDataStore> storeProvider) {
    return new MissionCompleteFlagRepositoryImpl_Factory(storeProvider);
  }

  public static MissionCompleteFlagRepositoryImpl newInstance(
      MissionsCompleteFlagLocalDataStore store) {
    return new MissionCompleteFlagRepositoryImpl(store);
  }
}
