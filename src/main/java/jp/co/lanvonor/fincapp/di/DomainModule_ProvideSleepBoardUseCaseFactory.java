/*
 * Builds a SleepBoardUseCase from two dependencies, a SleepBoardRepository and a
 * SchedulerProvider, each drawn from its own Provider when get() runs. DomainModule.INSTANCE
 * assembles the use case, and the result is null-checked.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.lifelog.sleep.SleepBoardRepository;
import com.lanvonor.domain.lifelog.sleep.SleepBoardUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSleepBoardUseCaseFactory implements Factory<SleepBoardUseCase> {
  private final Provider<SleepBoardRepository> sleepBoardRepositoryProvider;

  /**
   * Holds a javax Provider of SchedulerProvider, not a SchedulerProvider itself; its get() yields
   * the object handed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideSleepBoardUseCaseFactory(
      Provider<SleepBoardRepository> sleepBoardRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.sleepBoardRepositoryProvider = sleepBoardRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SleepBoardUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the scheduler
    // provider.
    return provideSleepBoardUseCase(sleepBoardRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideSleepBoardUseCaseFactory create(
      Provider<SleepBoardRepository> sleepBoardRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideSleepBoardUseCaseFactory(sleepBoardRepositoryProvider, schedulerProvider);
  }

  public static SleepBoardUseCase provideSleepBoardUseCase(SleepBoardRepository sleepBoardRepository,
      SchedulerProvider schedulerProvider) {
    // Throws NullPointerException if the module returns null; otherwise the use case is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSleepBoardUseCase(sleepBoardRepository, schedulerProvider));
  }
}
