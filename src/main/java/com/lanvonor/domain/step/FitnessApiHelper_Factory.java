/*
 * Dagger factory for FitnessApiHelper, which combines three dependencies: a
 * GoogleFitStepRepository for reading steps, a GoogleFitStepPostRepository for posting them, and a
 * SchedulerProvider. The factory stores only the three Providers. Each get() resolves all three
 * and passes them to newInstance, which builds a new helper. create() and newInstance() are
 * static, so a caller can either wrap providers or supply ready objects.
 */
package com.lanvonor.domain.step;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitnessApiHelper_Factory implements Factory<FitnessApiHelper> {
  private final Provider<GoogleFitStepRepository> stepRepositoryProvider;

  private final Provider<GoogleFitStepPostRepository> googleFitStepPostRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FitnessApiHelper_Factory(Provider<GoogleFitStepRepository> stepRepositoryProvider,
      Provider<GoogleFitStepPostRepository> googleFitStepPostRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.stepRepositoryProvider = stepRepositoryProvider;
    this.googleFitStepPostRepositoryProvider = googleFitStepPostRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FitnessApiHelper get() {
    // The arguments must stay in the order stepRepository, then post repository, then scheduler
    // provider. The two repositories have different types, so swapping them fails to compile
    // rather than miswiring at run time.
    return newInstance(stepRepositoryProvider.get(), googleFitStepPostRepositoryProvider.get(), schedulerProvider.get());
  }

  public static FitnessApiHelper_Factory create(
      Provider<GoogleFitStepRepository> stepRepositoryProvider,
      Provider<GoogleFitStepPostRepository> googleFitStepPostRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FitnessApiHelper_Factory(stepRepositoryProvider, googleFitStepPostRepositoryProvider, schedulerProvider);
  }

  public static FitnessApiHelper newInstance(GoogleFitStepRepository stepRepository,
      GoogleFitStepPostRepository googleFitStepPostRepository, SchedulerProvider schedulerProvider) {
    return new FitnessApiHelper(stepRepository, googleFitStepPostRepository, schedulerProvider);
  }
}
