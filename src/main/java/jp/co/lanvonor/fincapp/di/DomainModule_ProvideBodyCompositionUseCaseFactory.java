/*
 * Supplies the body composition use case from a body composition repository and a scheduler
 * source. get() reads both providers, repository first, and passes them to
 * DomainModule.INSTANCE.provideBodyCompositionUseCase. checkNotNullFromProvides turns a null
 * result into a NullPointerException. The repository type here matches what the body composition
 * repository factory produces.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.util.SchedulerProvider;
import com.lanvonor.domain.weight.BodyCompositionRepository;
import com.lanvonor.domain.weight.BodyCompositionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBodyCompositionUseCaseFactory implements Factory<BodyCompositionUseCase> {
  private final Provider<BodyCompositionRepository> bodyCompositionRepositoryProvider;

  /**
   * Yields the SchedulerProvider on each get(); the field itself is the Provider wrapping it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideBodyCompositionUseCaseFactory(
      Provider<BodyCompositionRepository> bodyCompositionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.bodyCompositionRepositoryProvider = bodyCompositionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BodyCompositionUseCase get() {
    return provideBodyCompositionUseCase(bodyCompositionRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideBodyCompositionUseCaseFactory create(
      Provider<BodyCompositionRepository> bodyCompositionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only wraps the two providers; nothing is fetched until get() is called.
    return new DomainModule_ProvideBodyCompositionUseCaseFactory(bodyCompositionRepositoryProvider, schedulerProvider);
  }

  public static BodyCompositionUseCase provideBodyCompositionUseCase(
      BodyCompositionRepository bodyCompositionRepository, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBodyCompositionUseCase(bodyCompositionRepository, schedulerProvider));
  }
}
