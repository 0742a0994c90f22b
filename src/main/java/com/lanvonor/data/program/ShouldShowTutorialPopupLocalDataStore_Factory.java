/*
 * Dagger factory for ShouldShowTutorialPopupLocalDataStore, whose constructor takes a
 * ShouldShowPopupSharedPreference. get() resolves the preference object from its provider and
 * builds the store with it through newInstance.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowTutorialPopupLocalDataStore_Factory implements
    Factory<ShouldShowTutorialPopupLocalDataStore> {
  /**
   * Supplies the ShouldShowPopupSharedPreference passed to each new store.
   */
  private final Provider<ShouldShowPopupSharedPreference> localDataStoreProvider;

  public ShouldShowTutorialPopupLocalDataStore_Factory(
      Provider<ShouldShowPopupSharedPreference> localDataStoreProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public ShouldShowTutorialPopupLocalDataStore get() {
    return newInstance(localDataStoreProvider.get());
  }

  public static ShouldShowTutorialPopupLocalDataStore_Factory create(
      Provider<ShouldShowPopupSharedPreference> localDataStoreProvider) {
    return new ShouldShowTutorialPopupLocalDataStore_Factory(localDataStoreProvider);
  }

  public static ShouldShowTutorialPopupLocalDataStore newInstance(
      ShouldShowPopupSharedPreference localDataStore) {
    return new ShouldShowTutorialPopupLocalDataStore(localDataStore);
  }
}
