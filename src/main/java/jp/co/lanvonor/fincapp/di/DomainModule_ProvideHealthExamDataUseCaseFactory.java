/*
 * Provides a HealthExamDataUseCase that DomainModule.INSTANCE assembles from a
 * HealthExamDataRepository and a SchedulerProvider. The two providers are set once and read on
 * each get(), and their results go through the static method. That method can also be called
 * directly with both objects already in hand, which skips the providers.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.nec.HealthExamDataRepository;
import com.lanvonor.domain.nec.HealthExamDataUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHealthExamDataUseCaseFactory implements Factory<HealthExamDataUseCase> {
  private final Provider<HealthExamDataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideHealthExamDataUseCaseFactory(
      Provider<HealthExamDataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HealthExamDataUseCase get() {
    // The repository is resolved first and the scheduler second, following Java's left-to-right
    // argument evaluation.
    return provideHealthExamDataUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideHealthExamDataUseCaseFactory create(
      Provider<HealthExamDataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideHealthExamDataUseCaseFactory(repositoryProvider, schedulerProvider);
  }

  public static HealthExamDataUseCase provideHealthExamDataUseCase(
      HealthExamDataRepository repository, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHealthExamDataUseCase(repository, schedulerProvider));
  }
}
