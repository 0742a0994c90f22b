/*
 * Supplies a MealAdvicesUseCase built from an IMealAdviceRepository and a SchedulerProvider. get
 * resolves both providers on every call, with no caching. It passes them to the static helper,
 * which forwards to DomainModule.INSTANCE.provideMealAdvicesUseCase and null-checks the result.
 * The repository input has the same type that the meal advice repository factory produces.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.meal.advice.IMealAdviceRepository;
import com.lanvonor.domain.meal.advice.MealAdvicesUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMealAdvicesUseCaseFactory implements Factory<MealAdvicesUseCase> {
  private final Provider<IMealAdviceRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvideMealAdvicesUseCaseFactory(
      Provider<IMealAdviceRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MealAdvicesUseCase get() {
    // The repository is resolved before the scheduler, and the helper's parameters take them in
    // that order.
    return provideMealAdvicesUseCase(repositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvideMealAdvicesUseCaseFactory create(
      Provider<IMealAdviceRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DomainModule_ProvideMealAdvicesUseCaseFactory(repositoryProvider, schedulerProviderProvider);
  }

  public static MealAdvicesUseCase provideMealAdvicesUseCase(
      IMealAdviceRepository repository, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMealAdvicesUseCase(repository, schedulerProvider));
  }
}
