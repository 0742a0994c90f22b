/*
 * Dagger factory for FetchUserCalorieConsumingActivityUseCase, supplying a SchedulerProvider and
 * the user-activity repository. The providers are stored on construction and resolved only inside
 * get(), left to right, before newInstance constructs the use case. No instance is cached, so
 * repeated get() calls give distinct objects.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchUserCalorieConsumingActivityUseCase_Factory implements Factory<FetchUserCalorieConsumingActivityUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<UserCalorieConsumingActivityRepository> userCalorieConsumingActivityRepositoryProvider;

  public FetchUserCalorieConsumingActivityUseCase_Factory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserCalorieConsumingActivityRepository> userCalorieConsumingActivityRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.userCalorieConsumingActivityRepositoryProvider = userCalorieConsumingActivityRepositoryProvider;
  }

  @Override
  public FetchUserCalorieConsumingActivityUseCase get() {
    // Because arguments are evaluated left to right, a failure in the scheduler provider stops the
    // repository provider from being consulted.
    return newInstance(schedulerProvider.get(), userCalorieConsumingActivityRepositoryProvider.get());
  }

  public static FetchUserCalorieConsumingActivityUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<UserCalorieConsumingActivityRepository> userCalorieConsumingActivityRepositoryProvider) {
    return new FetchUserCalorieConsumingActivityUseCase_Factory(schedulerProvider, userCalorieConsumingActivityRepositoryProvider);
  }

  // Takes the scheduler before the repository, like the list-fetching user-activity factory.
  public static FetchUserCalorieConsumingActivityUseCase newInstance(
      SchedulerProvider schedulerProvider,
      UserCalorieConsumingActivityRepository userCalorieConsumingActivityRepository) {
    return new FetchUserCalorieConsumingActivityUseCase(schedulerProvider, userCalorieConsumingActivityRepository);
  }
}
