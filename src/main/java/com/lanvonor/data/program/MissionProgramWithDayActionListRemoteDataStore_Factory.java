/*
 * Dagger factory for MissionProgramWithDayActionListRemoteDataStore, built from the same
 * FincMissionProgramApiService type as the other program data stores. get() resolves the provider
 * only when a store is asked for, not when the factory is built. It then constructs the store
 * through newInstance.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramWithDayActionListRemoteDataStore_Factory implements
    Factory<MissionProgramWithDayActionListRemoteDataStore> {
  /**
   * This is kept unresolved, because reading it in the constructor would force the service to
   * exist before any store is requested.
   */
  private final Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider;

  public MissionProgramWithDayActionListRemoteDataStore_Factory(
      Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider) {
    this.fincMissionProgramApiServiceProvider = fincMissionProgramApiServiceProvider;
  }

  @Override
  public MissionProgramWithDayActionListRemoteDataStore get() {
    return newInstance(fincMissionProgramApiServiceProvider.get());
  }

  public static MissionProgramWithDayActionListRemoteDataStore_Factory create(
      Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider) {
    return new MissionProgramWithDayActionListRemoteDataStore_Factory(fincMissionProgramApiServiceProvider);
  }

  public static MissionProgramWithDayActionListRemoteDataStore newInstance(
      FincMissionProgramApiService fincMissionProgramApiService) {
    return new MissionProgramWithDayActionListRemoteDataStore(fincMissionProgramApiService);
  }
}
