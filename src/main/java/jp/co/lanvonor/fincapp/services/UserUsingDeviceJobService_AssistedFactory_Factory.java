/*
 * Dagger Factory that builds UserUsingDeviceJobService_AssistedFactory around an AuthDataStore
 * Provider. create() makes a new Factory_Factory on each call rather than sharing one, because
 * each must hold its own provider. get() passes that same Provider object on, so the AuthDataStore
 * is resolved later, once per worker, and not here.
 */
package jp.co.lanvonor.fincapp.services;

import co.jp.lanvonor.data.oauth.AuthDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUsingDeviceJobService_AssistedFactory_Factory implements Factory<UserUsingDeviceJobService_AssistedFactory> {
  private final Provider<AuthDataStore> storeProvider;

  public UserUsingDeviceJobService_AssistedFactory_Factory(Provider<AuthDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public UserUsingDeviceJobService_AssistedFactory get() {
    return newInstance(storeProvider);
  }

  public static UserUsingDeviceJobService_AssistedFactory_Factory create(
      Provider<AuthDataStore> storeProvider) {
    return new UserUsingDeviceJobService_AssistedFactory_Factory(storeProvider);
  }

  public static UserUsingDeviceJobService_AssistedFactory newInstance(
      Provider<AuthDataStore> store) {
    return new UserUsingDeviceJobService_AssistedFactory(store);
  }
}
