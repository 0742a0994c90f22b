/*
 * Wires a UserMealUseCase from three inputs: the meal repository, the meal picture repository and
 * a SchedulerProvider. Providers for all three are stored at construction. get() resolves them in
 * that order and passes them to the static method, which delegates to DomainModule.INSTANCE and
 * null-checks the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.meal.UserMealPictureRepository;
import com.lanvonor.domain.meal.UserMealRepository;
import com.lanvonor.domain.meal.UserMealUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserMealUseCaseFactory implements Factory<UserMealUseCase> {
  private final Provider<UserMealRepository> repositoryProvider;

  /**
   * The picture repository is supplied independently of the meal repository, so each can be bound
   * or replaced on its own.
   */
  private final Provider<UserMealPictureRepository> pictureRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvideUserMealUseCaseFactory(Provider<UserMealRepository> repositoryProvider,
      Provider<UserMealPictureRepository> pictureRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserMealUseCase get() {
    // No caching: each call resolves all three providers, left to right, and asks the module for
    // the use case again.
    return provideUserMealUseCase(repositoryProvider.get(), pictureRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvideUserMealUseCaseFactory create(
      Provider<UserMealRepository> repositoryProvider,
      Provider<UserMealPictureRepository> pictureRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DomainModule_ProvideUserMealUseCaseFactory(repositoryProvider, pictureRepositoryProvider, schedulerProviderProvider);
  }

  public static UserMealUseCase provideUserMealUseCase(UserMealRepository repository,
      UserMealPictureRepository pictureRepository, SchedulerProvider schedulerProvider) {
    // Usable directly with concrete instances, bypassing the providers. A null from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserMealUseCase(repository, pictureRepository, schedulerProvider));
  }
}
