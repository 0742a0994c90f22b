/*
 * Dagger factory for DestroyUserCalorieConsumingActivityUseCase, wiring a user-activity repository
 * and a SchedulerProvider into it. The providers are stored unresolved. get() reads one value from
 * each and delegates to newInstance, and because the factory holds no instance, every call
 * produces a new use case.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DestroyUserCalorieConsumingActivityUseCase_Factory implements Factory<DestroyUserCalorieConsumingActivityUseCase> {
  private final Provider<UserCalorieConsumingActivityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DestroyUserCalorieConsumingActivityUseCase_Factory(
      Provider<UserCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DestroyUserCalorieConsumingActivityUseCase get() {
    // The repository is resolved before the scheduler, so if the repository provider throws, the
    // scheduler provider is never called.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DestroyUserCalorieConsumingActivityUseCase_Factory create(
      Provider<UserCalorieConsumingActivityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DestroyUserCalorieConsumingActivityUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  // Lets callers with concrete dependencies skip the providers entirely.
  public static DestroyUserCalorieConsumingActivityUseCase newInstance(
      UserCalorieConsumingActivityRepository repository, SchedulerProvider schedulerProvider) {
    return new DestroyUserCalorieConsumingActivityUseCase(repository, schedulerProvider);
  }
}
