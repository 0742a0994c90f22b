/*
 * Dagger factory for CreateUserCalorieConsumingActivityUseCase, which needs a user-activity
 * repository and a SchedulerProvider. Storing the providers costs nothing up front. Each call to
 * get() asks both providers for a value and forwards them to newInstance, which constructs a new
 * use case every time.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateUserCalorieConsumingActivityUseCase_Factory implements Factory<CreateUserCalorieConsumingActivityUseCase> {
  private final Provider<UserCalorieConsumingActivityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CreateUserCalorieConsumingActivityUseCase_Factory(
      Provider<UserCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CreateUserCalorieConsumingActivityUseCase get() {
    // Nothing is cached here, so two get() calls give two distinct use-case instances.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static CreateUserCalorieConsumingActivityUseCase_Factory create(
      Provider<UserCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CreateUserCalorieConsumingActivityUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  // Takes the repository before the scheduler, the same order as the use-case constructor.
  public static CreateUserCalorieConsumingActivityUseCase newInstance(
      UserCalorieConsumingActivityRepository repository, SchedulerProvider schedulerProvider) {
    return new CreateUserCalorieConsumingActivityUseCase(repository, schedulerProvider);
  }
}
