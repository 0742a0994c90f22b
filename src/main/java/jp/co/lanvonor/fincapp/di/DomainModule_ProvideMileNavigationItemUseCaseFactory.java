/*
 * Supplies a MileNavigationItemUseCase from a MileNavigationItemRepository. create wraps the
 * repository provider, and get resolves it and forwards it to the static helper. The helper calls
 * DomainModule.INSTANCE.provideMileNavigationItemUseCase and throws a NullPointerException if it
 * returns null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.mile.MileNavigationItemRepository;
import com.lanvonor.domain.mile.MileNavigationItemUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMileNavigationItemUseCaseFactory implements Factory<MileNavigationItemUseCase> {
  /**
   * Read on each get; the factory keeps no repository of its own between calls.
   */
  private final Provider<MileNavigationItemRepository> repositoryProvider;

  public DomainModule_ProvideMileNavigationItemUseCaseFactory(
      Provider<MileNavigationItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MileNavigationItemUseCase get() {
    return provideMileNavigationItemUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvideMileNavigationItemUseCaseFactory create(
      Provider<MileNavigationItemRepository> repositoryProvider) {
    return new DomainModule_ProvideMileNavigationItemUseCaseFactory(repositoryProvider);
  }

  /**
   * Static, so a caller with a repository already in hand can skip the provider.
   */
  public static MileNavigationItemUseCase provideMileNavigationItemUseCase(
      MileNavigationItemRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMileNavigationItemUseCase(repository));
  }
}
