/*
 * Dagger factory for ShouldShowTutorialPopupRepositoryImpl, whose constructor takes a
 * ShouldShowTutorialPopupLocalDataStore. With that store taking a ShouldShowPopupSharedPreference,
 * the types form a chain from the preference object up to this repository. get() resolves the
 * store and constructs the repository through newInstance.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowTutorialPopupRepositoryImpl_Factory implements
    Factory<ShouldShowTutorialPopupRepositoryImpl> {
  private final Provider<ShouldShowTutorialPopupLocalDataStore> shouldShowTutorialPopupLocalDataStoreProvider;

  public ShouldShowTutorialPopupRepositoryImpl_Factory(
      Provider<ShouldShowTutorialPopupLocalDataStore> shouldShowTutorialPopupLocalDataStoreProvider) {
    this.shouldShowTutorialPopupLocalDataStoreProvider = shouldShowTutorialPopupLocalDataStoreProvider;
  }

  @Override
  public ShouldShowTutorialPopupRepositoryImpl get() {
    // The store provider is resolved first. If ShouldShowTutorialPopupLocalDataStore_Factory backs
    // it, that also requests a store and its preference object.
    return newInstance(shouldShowTutorialPopupLocalDataStoreProvider.get());
  }

  public static ShouldShowTutorialPopupRepositoryImpl_Factory create(
      Provider<ShouldShowTutorialPopupLocalDataStore> shouldShowTutorialPopupLocalDataStoreProvider) {
    return new ShouldShowTutorialPopupRepositoryImpl_Factory(shouldShowTutorialPopupLocalDataStoreProvider);
  }

  public static ShouldShowTutorialPopupRepositoryImpl newInstance(
      ShouldShowTutorialPopupLocalDataStore shouldShowTutorialPopupLocalDataStore) {
    return new ShouldShowTutorialPopupRepositoryImpl(shouldShowTutorialPopupLocalDataStore);
  }
}
