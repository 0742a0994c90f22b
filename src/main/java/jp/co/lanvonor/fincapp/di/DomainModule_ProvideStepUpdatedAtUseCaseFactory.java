/*
 * Builds a StepUpdatedAtUseCase from a StepUpdatedAtRepository and a SchedulerProvider, both
 * resolved from providers when get() runs. DomainModule.INSTANCE assembles the use case, and a
 * null result is rejected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.step.StepUpdatedAtRepository;
import com.lanvonor.domain.step.StepUpdatedAtUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStepUpdatedAtUseCaseFactory implements Factory<StepUpdatedAtUseCase> {
  private final Provider<StepUpdatedAtRepository> stepUpdatedAtRepositoryProvider;

  /**
   * Holds a Provider of SchedulerProvider; its get() yields the scheduler source handed to the
   * module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideStepUpdatedAtUseCaseFactory(
      Provider<StepUpdatedAtRepository> stepUpdatedAtRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.stepUpdatedAtRepositoryProvider = stepUpdatedAtRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StepUpdatedAtUseCase get() {
    // Arguments are evaluated left to right, so the repository is obtained before the scheduler
    // provider; neither is kept after the call.
    return provideStepUpdatedAtUseCase(stepUpdatedAtRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideStepUpdatedAtUseCaseFactory create(
      Provider<StepUpdatedAtRepository> stepUpdatedAtRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideStepUpdatedAtUseCaseFactory(stepUpdatedAtRepositoryProvider, schedulerProvider);
  }

  public static StepUpdatedAtUseCase provideStepUpdatedAtUseCase(
      StepUpdatedAtRepository stepUpdatedAtRepository, SchedulerProvider schedulerProvider) {
    // Passes the arguments in the module method's parameter order; throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideStepUpdatedAtUseCase(stepUpdatedAtRepository, schedulerProvider));
  }
}
