/*
 * Exposes a ShouldShowTutorialPopupRepositoryImpl as the ShouldShowTutorialPopupRepository type.
 * get() takes the concrete object from its provider and passes it through DomainModule.INSTANCE,
 * whose return value is null-checked.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.ShouldShowTutorialPopupRepositoryImpl;
import com.lanvonor.domain.program.ShouldShowTutorialPopupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideShouldShowTutorialPopupRepositoryFactory implements Factory<ShouldShowTutorialPopupRepository> {
  /**
   * Supplies the concrete class; consumers of this factory see only the interface type.
   */
  private final Provider<ShouldShowTutorialPopupRepositoryImpl> repoProvider;

  public DomainModule_ProvideShouldShowTutorialPopupRepositoryFactory(
      Provider<ShouldShowTutorialPopupRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ShouldShowTutorialPopupRepository get() {
    return provideShouldShowTutorialPopupRepository(repoProvider.get());
  }

  public static DomainModule_ProvideShouldShowTutorialPopupRepositoryFactory create(
      Provider<ShouldShowTutorialPopupRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideShouldShowTutorialPopupRepositoryFactory(repoProvider);
  }

  /**
   * Whatever the module returns for the given Impl is what injection sites receive; a null return
   * throws NullPointerException rather than passing through.
   */
  public static ShouldShowTutorialPopupRepository provideShouldShowTutorialPopupRepository(
      ShouldShowTutorialPopupRepositoryImpl repo) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideShouldShowTutorialPopupRepository(repo));
  }
}
