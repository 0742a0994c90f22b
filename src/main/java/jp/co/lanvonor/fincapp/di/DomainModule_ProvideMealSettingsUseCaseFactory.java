/*
 * Supplies a MealSettingsUseCase from a MealSettingsRepository and a SchedulerProvider. The two
 * providers are stored at construction and read only in get, so building the factory resolves
 * neither dependency. get then passes both to the static helper, which calls
 * DomainModule.INSTANCE.provideMealSettingsUseCase and rejects null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.meal.MealSettingsUseCase;
import com.lanvonor.domain.meal.settings.MealSettingsRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMealSettingsUseCaseFactory implements Factory<MealSettingsUseCase> {
  private final Provider<MealSettingsRepository> repositoryProvider;

  /**
   * Supplies the SchedulerProvider passed as the second argument of the use case method.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvideMealSettingsUseCaseFactory(
      Provider<MealSettingsRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MealSettingsUseCase get() {
    return provideMealSettingsUseCase(repositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvideMealSettingsUseCaseFactory create(
      Provider<MealSettingsRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DomainModule_ProvideMealSettingsUseCaseFactory(repositoryProvider, schedulerProviderProvider);
  }

  public static MealSettingsUseCase provideMealSettingsUseCase(
      MealSettingsRepository repository, SchedulerProvider schedulerProvider) {
    // The result of the module method is returned unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMealSettingsUseCase(repository, schedulerProvider));
  }
}
