/*
 * Dagger factory that builds a MissionsCompleteFlagLocalDataStore from its nested SharedPreference
 * type. create wraps a provider in the factory, and newInstance constructs the store from a
 * preference it is given.
 */
package com.lanvonor.data.mission;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MissionsCompleteFlagLocalDataStore_Factory implements Factory<MissionsCompleteFlagLocalDataStore> {
  private final Provider<MissionsCompleteFlagLocalDataStore.SharedPreference> prefProvider;

  public MissionsCompleteFlagLocalDataStore_Factory(Provider<MissionsCompleteFlagLocalDataStore.SharedPreference> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public MissionsCompleteFlagLocalDataStore get() {
    // Each call asks the provider for a preference and returns a new store, so whether a
    // preference is shared depends on how the provider is scoped.
    return newInstance(prefProvider.get());
  }

  public static MissionsCompleteFlagLocalDataStore_Factory create(
      Provider<MissionsCompleteFlagLocalDataStore.SharedPreference> prefProvider) {
    return new MissionsCompleteFlagLocalDataStore_Factory(prefProvider);
  }

  public static MissionsCompleteFlagLocalDataStore newInstance(MissionsCompleteFlagLocalDataStore.SharedPreference pref) {
    return new MissionsCompleteFlagLocalDataStore(pref);
  }
}
