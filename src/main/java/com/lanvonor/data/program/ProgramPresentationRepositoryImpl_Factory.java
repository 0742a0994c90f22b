/*
 * Dagger factory for ProgramPresentationRepositoryImpl, whose only dependency is a
 * ProgramPresentationRemoteDataStore. get() resolves the store provider and hands the store to
 * newInstance, which runs the constructor; create() wraps a provider into a factory.
 */
package com.lanvonor.data.program;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramPresentationRepositoryImpl_Factory implements
    Factory<ProgramPresentationRepositoryImpl> {
  private final Provider<ProgramPresentationRemoteDataStore> programPresentationRemoteDataStoreProvider;

  public ProgramPresentationRepositoryImpl_Factory(
      Provider<ProgramPresentationRemoteDataStore> programPresentationRemoteDataStoreProvider) {
    this.programPresentationRemoteDataStoreProvider = programPresentationRemoteDataStoreProvider;
  }

  @Override
  public ProgramPresentationRepositoryImpl get() {
    // The provider is resolved on every call, so the repository gets whatever instance the
    // provider returns at that moment, whether new or shared.
    return newInstance(programPresentationRemoteDataStoreProvider.get());
  }

  public static ProgramPresentationRepositoryImpl_Factory create(
      Provider<ProgramPresentationRemoteDataStore> programPresentationRemoteDataStoreProvider) {
    return new ProgramPresentationRepositoryImpl_Factory(programPresentationRemoteDataStoreProvider);
  }

  public static ProgramPresentationRepositoryImpl newInstance(
      ProgramPresentationRemoteDataStore programPresentationRemoteDataStore) {
    return new ProgramPresentationRepositoryImpl(programPresentationRemoteDataStore);
  }
}
