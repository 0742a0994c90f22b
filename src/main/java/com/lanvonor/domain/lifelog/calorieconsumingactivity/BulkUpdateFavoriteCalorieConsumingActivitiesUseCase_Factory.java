/*
 * Dagger factory for BulkUpdateFavoriteCalorieConsumingActivitiesUseCase, combining a
 * favorite-activity repository with a SchedulerProvider. The providers are held unresolved until
 * get(). That method takes one value from each and hands them to newInstance, so the use case is
 * built anew on each call.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BulkUpdateFavoriteCalorieConsumingActivitiesUseCase_Factory implements Factory<BulkUpdateFavoriteCalorieConsumingActivitiesUseCase> {
  private final Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BulkUpdateFavoriteCalorieConsumingActivitiesUseCase_Factory(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BulkUpdateFavoriteCalorieConsumingActivitiesUseCase get() {
    // A null provider passed to the constructor is only noticed here, as a NullPointerException.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static BulkUpdateFavoriteCalorieConsumingActivitiesUseCase_Factory create(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BulkUpdateFavoriteCalorieConsumingActivitiesUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  // Builds the use case directly from ready dependencies, bypassing the providers; the repository
  // comes first and the scheduler second.
  public static BulkUpdateFavoriteCalorieConsumingActivitiesUseCase newInstance(
      FavoriteCalorieConsumingActivityRepository repository, SchedulerProvider schedulerProvider) {
    return new BulkUpdateFavoriteCalorieConsumingActivitiesUseCase(repository, schedulerProvider);
  }
}
