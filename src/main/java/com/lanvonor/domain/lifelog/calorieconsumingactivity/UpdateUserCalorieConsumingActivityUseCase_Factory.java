/*
 * Dagger factory that produces UpdateUserCalorieConsumingActivityUseCase from the user-activity
 * repository and a SchedulerProvider. It only stores the providers. get() asks each provider for a
 * value and forwards both to newInstance, which constructs a new use case on every call.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserCalorieConsumingActivityUseCase_Factory implements Factory<UpdateUserCalorieConsumingActivityUseCase> {
  private final Provider<UserCalorieConsumingActivityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UpdateUserCalorieConsumingActivityUseCase_Factory(
      Provider<UserCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdateUserCalorieConsumingActivityUseCase get() {
    // The repository is resolved first, because it is the first parameter of newInstance.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  // Static equivalent of the public constructor.
  public static UpdateUserCalorieConsumingActivityUseCase_Factory create(
      Provider<UserCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UpdateUserCalorieConsumingActivityUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  // Direct construction from concrete dependencies, skipping the providers.
  public static UpdateUserCalorieConsumingActivityUseCase newInstance(
      UserCalorieConsumingActivityRepository repository, SchedulerProvider schedulerProvider) {
    return new UpdateUserCalorieConsumingActivityUseCase(repository, schedulerProvider);
  }
}
