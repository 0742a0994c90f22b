/*
 * Supplies a GachaTopUseCase built from a GachaRepository. get() resolves the repository provider,
 * and the static provides method hands the repository to DomainModule.INSTANCE, rejecting a null
 * result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.gacha.GachaRepository;
import com.lanvonor.domain.gacha.GachaTopUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesGachaTopUseCaseFactory implements Factory<GachaTopUseCase> {
  private final Provider<GachaRepository> repositoryProvider;

  public DomainModule_ProvidesGachaTopUseCaseFactory(Provider<GachaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GachaTopUseCase get() {
    // The repository is resolved on each call; the factory holds only the provider and caches no
    // use case.
    return providesGachaTopUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvidesGachaTopUseCaseFactory create(
      Provider<GachaRepository> repositoryProvider) {
    return new DomainModule_ProvidesGachaTopUseCaseFactory(repositoryProvider);
  }

  public static GachaTopUseCase providesGachaTopUseCase(GachaRepository gachaRepository) {
    // Callers with a repository can call this directly, and a null from the module still ends in a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesGachaTopUseCase(gachaRepository));
  }
}
