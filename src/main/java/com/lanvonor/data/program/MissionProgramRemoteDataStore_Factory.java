/*
 * Dagger factory for MissionProgramRemoteDataStore. get() resolves the
 * FincMissionProgramApiService provider and passes the service to newInstance, which calls the
 * constructor; create() is how a factory is made from a provider.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramRemoteDataStore_Factory implements Factory<MissionProgramRemoteDataStore> {
  private final Provider<FincMissionProgramApiService> serviceProvider;

  public MissionProgramRemoteDataStore_Factory(
      Provider<FincMissionProgramApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MissionProgramRemoteDataStore get() {
    return newInstance(serviceProvider.get());
  }

  public static MissionProgramRemoteDataStore_Factory create(
      Provider<FincMissionProgramApiService> serviceProvider) {
    return new MissionProgramRemoteDataStore_Factory(serviceProvider);
  }

  /**
   * This skips the provider, for callers that already hold a service.
   */
  public static MissionProgramRemoteDataStore newInstance(
      FincMissionProgramApiService service) {
    return new MissionProgramRemoteDataStore(service);
  }
}
