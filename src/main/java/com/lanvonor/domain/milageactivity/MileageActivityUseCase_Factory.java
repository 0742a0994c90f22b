/*
 * Builds MileageActivityUseCase objects for Dagger from two providers: one for the mileage
 * activity repository and one for the mile-use repository. The constructor and create only store
 * the providers. Nothing is resolved until get is called, and each get call asks both providers
 * again and builds a new use case.
 */
package com.lanvonor.domain.milageactivity;

import com.lanvonor.domain.mile.MileUseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MileageActivityUseCase_Factory implements Factory<MileageActivityUseCase> {
  private final Provider<MileageActivityRepository> mileageActivityRepositoryProvider;

  private final Provider<MileUseRepository> mileUseRepositoryProvider;

  public MileageActivityUseCase_Factory(
      Provider<MileageActivityRepository> mileageActivityRepositoryProvider,
      Provider<MileUseRepository> mileUseRepositoryProvider) {
    this.mileageActivityRepositoryProvider = mileageActivityRepositoryProvider;
    this.mileUseRepositoryProvider = mileUseRepositoryProvider;
  }

  /**
   * Resolves the activity repository before the mile-use repository, then hands both to
   * newInstance.
   */
  @Override
  public MileageActivityUseCase get() {
    return newInstance(mileageActivityRepositoryProvider.get(), mileUseRepositoryProvider.get());
  }

  public static MileageActivityUseCase_Factory create(
      Provider<MileageActivityRepository> mileageActivityRepositoryProvider,
      Provider<MileUseRepository> mileUseRepositoryProvider) {
    return new MileageActivityUseCase_Factory(mileageActivityRepositoryProvider, mileUseRepositoryProvider);
  }

  /**
   * Calls the constructor directly with values the caller already holds, so no provider is
   * involved.
   */
  public static MileageActivityUseCase newInstance(
      MileageActivityRepository mileageActivityRepository, MileUseRepository mileUseRepository) {
    return new MileageActivityUseCase(mileageActivityRepository, mileUseRepository);
  }
}
