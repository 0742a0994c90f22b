/*
 * Dagger factory for FetchCalorieConsumingActivityUseCase, which pairs a SchedulerProvider with
 * the single-activity repository. Both providers are resolved lazily in get(), in declaration
 * order. The results go to newInstance, which constructs a new use case each time.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchCalorieConsumingActivityUseCase_Factory implements Factory<FetchCalorieConsumingActivityUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CalorieConsumingActivityRepository> calorieConsumingActivityRepositoryProvider;

  public FetchCalorieConsumingActivityUseCase_Factory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CalorieConsumingActivityRepository> calorieConsumingActivityRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.calorieConsumingActivityRepositoryProvider = calorieConsumingActivityRepositoryProvider;
  }

  @Override
  public FetchCalorieConsumingActivityUseCase get() {
    // If the scheduler provider throws, the repository provider is never called, because Java
    // evaluates arguments left to right.
    return newInstance(schedulerProvider.get(), calorieConsumingActivityRepositoryProvider.get());
  }

  public static FetchCalorieConsumingActivityUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CalorieConsumingActivityRepository> calorieConsumingActivityRepositoryProvider) {
    return new FetchCalorieConsumingActivityUseCase_Factory(schedulerProvider, calorieConsumingActivityRepositoryProvider);
  }

  // Callers that already hold a scheduler and a repository can use this and skip the providers;
  // the scheduler comes first.
  public static FetchCalorieConsumingActivityUseCase newInstance(
      SchedulerProvider schedulerProvider,
      CalorieConsumingActivityRepository calorieConsumingActivityRepository) {
    return new FetchCalorieConsumingActivityUseCase(schedulerProvider, calorieConsumingActivityRepository);
  }
}
