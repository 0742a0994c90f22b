/*
 * Dagger factory that creates FetchCalorieConsumingActivityCategoriesUseCase from a
 * SchedulerProvider and a category repository. Construction only records the providers. get()
 * resolves each one once per call and passes the pair to newInstance, which calls the use-case
 * constructor, so this class never shares an instance between calls.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchCalorieConsumingActivityCategoriesUseCase_Factory implements Factory<FetchCalorieConsumingActivityCategoriesUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CalorieConsumingActivityCategoryRepository> calorieConsumingActivityCategoryRepositoryProvider;

  public FetchCalorieConsumingActivityCategoriesUseCase_Factory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CalorieConsumingActivityCategoryRepository> calorieConsumingActivityCategoryRepositoryProvider) {
    // Fields are plain assignments with no null checks; a missing provider fails later, at get().
    this.schedulerProvider = schedulerProvider;
    this.calorieConsumingActivityCategoryRepositoryProvider = calorieConsumingActivityCategoryRepositoryProvider;
  }

  @Override
  public FetchCalorieConsumingActivityCategoriesUseCase get() {
    // Scheduler first, then the category repository, matching the order of the use-case
    // constructor.
    return newInstance(schedulerProvider.get(), calorieConsumingActivityCategoryRepositoryProvider.get());
  }

  // Static entry point equivalent to the public constructor.
  public static FetchCalorieConsumingActivityCategoriesUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CalorieConsumingActivityCategoryRepository> calorieConsumingActivityCategoryRepositoryProvider) {
    return new FetchCalorieConsumingActivityCategoriesUseCase_Factory(schedulerProvider, calorieConsumingActivityCategoryRepositoryProvider);
  }

  public static FetchCalorieConsumingActivityCategoriesUseCase newInstance(
      SchedulerProvider schedulerProvider,
      CalorieConsumingActivityCategoryRepository calorieConsumingActivityCategoryRepository) {
    return new FetchCalorieConsumingActivityCategoriesUseCase(schedulerProvider, calorieConsumingActivityCategoryRepository);
  }
}
