/*
 * Produces a FincrewTaskCountUseCase from a FincrewStatusRepository and a SchedulerProvider. Both
 * come from providers kept in final fields and are resolved on each get(). They reach
 * DomainModule.INSTANCE through the static provide method, whose result is checked for null. The
 * create method and the constructor are interchangeable ways to build the factory.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.fincrew.FincrewStatusRepository;
import com.lanvonor.domain.fincrew.FincrewTaskCountUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFincrewTaskCountUseCaseFactory implements Factory<FincrewTaskCountUseCase> {
  private final Provider<FincrewStatusRepository> fincrewStatusRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideFincrewTaskCountUseCaseFactory(
      Provider<FincrewStatusRepository> fincrewStatusRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.fincrewStatusRepositoryProvider = fincrewStatusRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FincrewTaskCountUseCase get() {
    // The repository is resolved before the scheduler because Java evaluates arguments left to
    // right. If the repository provider throws, the scheduler provider is therefore never asked.
    return provideFincrewTaskCountUseCase(fincrewStatusRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideFincrewTaskCountUseCaseFactory create(
      Provider<FincrewStatusRepository> fincrewStatusRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideFincrewTaskCountUseCaseFactory(fincrewStatusRepositoryProvider, schedulerProvider);
  }

  public static FincrewTaskCountUseCase provideFincrewTaskCountUseCase(
      FincrewStatusRepository fincrewStatusRepository, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFincrewTaskCountUseCase(fincrewStatusRepository, schedulerProvider));
  }
}
