/*
 * Dagger factory that assembles DestroyFavoriteCalorieConsumingActivityUseCase from a
 * favorite-activity repository and a SchedulerProvider. The constructor and create only record the
 * providers. get() resolves them in field order, and newInstance does the construction, so callers
 * that hold real dependencies can call newInstance directly.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DestroyFavoriteCalorieConsumingActivityUseCase_Factory implements Factory<DestroyFavoriteCalorieConsumingActivityUseCase> {
  private final Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DestroyFavoriteCalorieConsumingActivityUseCase_Factory(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DestroyFavoriteCalorieConsumingActivityUseCase get() {
    // A null provider given at construction surfaces here as a NullPointerException, not earlier.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DestroyFavoriteCalorieConsumingActivityUseCase_Factory create(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DestroyFavoriteCalorieConsumingActivityUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  // Argument order is the repository, then the scheduler provider.
  public static DestroyFavoriteCalorieConsumingActivityUseCase newInstance(
      FavoriteCalorieConsumingActivityRepository repository, SchedulerProvider schedulerProvider) {
    return new DestroyFavoriteCalorieConsumingActivityUseCase(repository, schedulerProvider);
  }
}
