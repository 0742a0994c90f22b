/*
 * Dagger factory for FetchFavoriteCalorieConsumingActivitiesUseCase, combining a favorite-activity
 * repository with a SchedulerProvider. The providers stay untouched until get(). That method pulls
 * one value from each and forwards them to newInstance, so each request gets its own use-case
 * instance.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchFavoriteCalorieConsumingActivitiesUseCase_Factory implements Factory<FetchFavoriteCalorieConsumingActivitiesUseCase> {
  private final Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FetchFavoriteCalorieConsumingActivitiesUseCase_Factory(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FetchFavoriteCalorieConsumingActivitiesUseCase get() {
    // The repository comes before the scheduler here, the reverse of the fetch-activity and
    // fetch-categories factories.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  // Static alternative to the constructor, with the same parameter order.
  public static FetchFavoriteCalorieConsumingActivitiesUseCase_Factory create(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FetchFavoriteCalorieConsumingActivitiesUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  // Builds the use case straight from concrete dependencies.
  public static FetchFavoriteCalorieConsumingActivitiesUseCase newInstance(
      FavoriteCalorieConsumingActivityRepository repository, SchedulerProvider schedulerProvider) {
    return new FetchFavoriteCalorieConsumingActivitiesUseCase(repository, schedulerProvider);
  }
}
