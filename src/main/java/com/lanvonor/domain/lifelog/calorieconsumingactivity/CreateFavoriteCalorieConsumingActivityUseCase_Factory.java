/*
 * Dagger factory producing CreateFavoriteCalorieConsumingActivityUseCase from a favorite-activity
 * repository and a SchedulerProvider. It keeps the providers as given and resolves them only in
 * get(). Each get() call pulls both dependencies and constructs a separate use-case object through
 * newInstance.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateFavoriteCalorieConsumingActivityUseCase_Factory implements Factory<CreateFavoriteCalorieConsumingActivityUseCase> {
  private final Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CreateFavoriteCalorieConsumingActivityUseCase_Factory(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CreateFavoriteCalorieConsumingActivityUseCase get() {
    // Resolves the repository first and the scheduler second; that order must match the parameters
    // of newInstance.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  // Static counterpart of the constructor, used to obtain the factory without calling new.
  public static CreateFavoriteCalorieConsumingActivityUseCase_Factory create(
      Provider<FavoriteCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CreateFavoriteCalorieConsumingActivityUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static CreateFavoriteCalorieConsumingActivityUseCase newInstance(
      FavoriteCalorieConsumingActivityRepository repository, SchedulerProvider schedulerProvider) {
    return new CreateFavoriteCalorieConsumingActivityUseCase(repository, schedulerProvider);
  }
}
