/*
 * Assembles a UserAppVersionUseCase from a UserAppVersionRepository and a SchedulerProvider. Both
 * arrive as providers at construction and are resolved only when get() runs. The resolved pair
 * goes through the static method, which hands them to DomainModule.INSTANCE and fails on a null
 * result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.users.UserAppVersionRepository;
import com.lanvonor.domain.users.UserAppVersionUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserAppVersionUseCaseFactory implements Factory<UserAppVersionUseCase> {
  private final Provider<UserAppVersionRepository> userAppVersionRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvideUserAppVersionUseCaseFactory(
      Provider<UserAppVersionRepository> userAppVersionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.userAppVersionRepositoryProvider = userAppVersionRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserAppVersionUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // scheduler provider. Nothing is cached, so each get() repeats both lookups and the module
    // call.
    return provideUserAppVersionUseCase(userAppVersionRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvideUserAppVersionUseCaseFactory create(
      Provider<UserAppVersionRepository> userAppVersionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DomainModule_ProvideUserAppVersionUseCaseFactory(userAppVersionRepositoryProvider, schedulerProviderProvider);
  }

  public static UserAppVersionUseCase provideUserAppVersionUseCase(
      UserAppVersionRepository userAppVersionRepository, SchedulerProvider schedulerProvider) {
    // Static entry point for callers that already hold both instances. It skips the providers but
    // keeps the same null check, throwing NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserAppVersionUseCase(userAppVersionRepository, schedulerProvider));
  }
}
