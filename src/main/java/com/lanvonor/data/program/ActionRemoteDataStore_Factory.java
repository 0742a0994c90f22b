/*
 * Dagger factory that builds an ActionRemoteDataStore. get() pulls a FincMissionProgramApiService
 * from the injected provider on every call and passes it to newInstance, which runs the
 * constructor. create() wraps a provider into a factory, and newInstance lets callers build the
 * store from a service they already hold.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionRemoteDataStore_Factory implements Factory<ActionRemoteDataStore> {
  private final Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider;

  public ActionRemoteDataStore_Factory(
      Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider) {
    this.fincMissionProgramApiServiceProvider = fincMissionProgramApiServiceProvider;
  }

  @Override
  public ActionRemoteDataStore get() {
    // Nothing is cached here, so each get() returns a new store.
    return newInstance(fincMissionProgramApiServiceProvider.get());
  }

  public static ActionRemoteDataStore_Factory create(
      Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider) {
    return new ActionRemoteDataStore_Factory(fincMissionProgramApiServiceProvider);
  }

  public static ActionRemoteDataStore newInstance(
      FincMissionProgramApiService fincMissionProgramApiService) {
    return new ActionRemoteDataStore(fincMissionProgramApiService);
  }
}
