/*
 * Supplies a MealTopUseCase from an IMealTopRepository and a SchedulerProvider. On each get, both
 * providers are resolved, repository then scheduler, and passed through the static helper to
 * DomainModule.INSTANCE.provideMealTopUseCase. The helper null-checks the result. The repository
 * input has the same type that the meal top repository factory produces.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.meal.top.IMealTopRepository;
import com.lanvonor.domain.meal.top.MealTopUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMealTopUseCaseFactory implements Factory<MealTopUseCase> {
  private final Provider<IMealTopRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvideMealTopUseCaseFactory(Provider<IMealTopRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MealTopUseCase get() {
    return provideMealTopUseCase(repositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvideMealTopUseCaseFactory create(
      Provider<IMealTopRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DomainModule_ProvideMealTopUseCaseFactory(repositoryProvider, schedulerProviderProvider);
  }

  /**
   * Usable without providers when both dependencies are already in hand; the null check still
   * applies.
   */
  public static MealTopUseCase provideMealTopUseCase(IMealTopRepository repository,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMealTopUseCase(repository, schedulerProvider));
  }
}
