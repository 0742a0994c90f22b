/*
 * Supplies a LetterUseCase by pulling a LetterRepository from its provider and passing it to
 * DomainModule.INSTANCE.provideLetterUseCase. get delegates to the static helper, which a caller
 * can also use directly with a repository it already holds.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.letter.LetterRepository;
import com.lanvonor.domain.letter.LetterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLetterUseCaseFactory implements Factory<LetterUseCase> {
  private final Provider<LetterRepository> letterRepositoryProvider;

  public DomainModule_ProvideLetterUseCaseFactory(
      Provider<LetterRepository> letterRepositoryProvider) {
    this.letterRepositoryProvider = letterRepositoryProvider;
  }

  @Override
  public LetterUseCase get() {
    return provideLetterUseCase(letterRepositoryProvider.get());
  }

  public static DomainModule_ProvideLetterUseCaseFactory create(
      Provider<LetterRepository> letterRepositoryProvider) {
    return new DomainModule_ProvideLetterUseCaseFactory(letterRepositoryProvider);
  }

  public static LetterUseCase provideLetterUseCase(LetterRepository letterRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideLetterUseCase(letterRepository));
  }
}
