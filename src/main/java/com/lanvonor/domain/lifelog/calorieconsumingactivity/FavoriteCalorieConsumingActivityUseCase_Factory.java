/*
 * Dagger factory for FavoriteCalorieConsumingActivityUseCase, built from a SchedulerProvider and a
 * favorite-activity repository. The two providers are kept as passed in and resolved only inside
 * get(), which forwards both values to newInstance. Every call therefore constructs a new use case
 * from whatever the providers return at that moment.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteCalorieConsumingActivityUseCase_Factory implements Factory<FavoriteCalorieConsumingActivityUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FavoriteCalorieConsumingActivityRepository> favoriteCalorieConsumingActivityRepositoryProvider;

  public FavoriteCalorieConsumingActivityUseCase_Factory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FavoriteCalorieConsumingActivityRepository> favoriteCalorieConsumingActivityRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.favoriteCalorieConsumingActivityRepositoryProvider = favoriteCalorieConsumingActivityRepositoryProvider;
  }

  @Override
  public FavoriteCalorieConsumingActivityUseCase get() {
    // The scheduler comes first here, while the bulk-update, create and destroy favorite factories
    // put the repository first; the differing types stop the two from being swapped by mistake.
    return newInstance(schedulerProvider.get(), favoriteCalorieConsumingActivityRepositoryProvider.get());
  }

  public static FavoriteCalorieConsumingActivityUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FavoriteCalorieConsumingActivityRepository> favoriteCalorieConsumingActivityRepositoryProvider) {
    return new FavoriteCalorieConsumingActivityUseCase_Factory(schedulerProvider, favoriteCalorieConsumingActivityRepositoryProvider);
  }

  // Direct construction path for callers that already have both dependencies.
  public static FavoriteCalorieConsumingActivityUseCase newInstance(
      SchedulerProvider schedulerProvider,
      FavoriteCalorieConsumingActivityRepository favoriteCalorieConsumingActivityRepository) {
    return new FavoriteCalorieConsumingActivityUseCase(schedulerProvider, favoriteCalorieConsumingActivityRepository);
  }
}
