/*
 * Dagger factory that builds ProgramPresentationRemoteDataStore from a
 * FincMissionProgramApiService, the interface that declares getProgramPresentation.
 * ProgramPresentationRepositoryImpl takes such a store as its only constructor argument. get()
 * resolves the service and calls newInstance.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramPresentationRemoteDataStore_Factory implements
    Factory<ProgramPresentationRemoteDataStore> {
  private final Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider;

  public ProgramPresentationRemoteDataStore_Factory(
      Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider) {
    this.fincMissionProgramApiServiceProvider = fincMissionProgramApiServiceProvider;
  }

  @Override
  public ProgramPresentationRemoteDataStore get() {
    // The provider is read on each call, so two get() calls may share one service while each gets
    // its own store.
    return newInstance(fincMissionProgramApiServiceProvider.get());
  }

  public static ProgramPresentationRemoteDataStore_Factory create(
      Provider<FincMissionProgramApiService> fincMissionProgramApiServiceProvider) {
    return new ProgramPresentationRemoteDataStore_Factory(fincMissionProgramApiServiceProvider);
  }

  public static ProgramPresentationRemoteDataStore newInstance(
      FincMissionProgramApiService fincMissionProgramApiService) {
    return new ProgramPresentationRemoteDataStore(fincMissionProgramApiService);
  }
}
