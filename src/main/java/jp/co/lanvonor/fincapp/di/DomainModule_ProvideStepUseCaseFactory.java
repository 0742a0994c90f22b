/*
 * Produces a StepUseCase from a StepRepository and a SchedulerProvider. get() resolves each from
 * its provider, DomainModule.INSTANCE combines them, and a null result is refused.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.step.StepRepository;
import com.lanvonor.domain.step.StepUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStepUseCaseFactory implements Factory<StepUseCase> {
  /**
   * Typed as StepRepository, so this factory does not fix which concrete class it receives.
   */
  private final Provider<StepRepository> stepRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideStepUseCaseFactory(
      Provider<StepRepository> stepRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.stepRepositoryProvider = stepRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StepUseCase get() {
    // The repository is resolved before the scheduler provider because of left-to-right argument
    // evaluation; both are fetched anew on each call.
    return provideStepUseCase(stepRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideStepUseCaseFactory create(
      Provider<StepRepository> stepRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideStepUseCaseFactory(stepRepositoryProvider, schedulerProvider);
  }

  public static StepUseCase provideStepUseCase(StepRepository stepRepository,
      SchedulerProvider schedulerProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideStepUseCase(stepRepository, schedulerProvider));
  }
}
