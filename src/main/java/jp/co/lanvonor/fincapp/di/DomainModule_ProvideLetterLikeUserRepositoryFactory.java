/*
 * Exposes LikeRepositoryImpl as the LikeRepository interface. get() pulls the implementation from
 * its provider, and the static method passes it to
 * DomainModule.INSTANCE.provideLetterLikeUserRepository and null-checks the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.letter.LikeRepositoryImpl;
import com.lanvonor.domain.letter.LikeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLetterLikeUserRepositoryFactory implements Factory<LikeRepository> {
  private final Provider<LikeRepositoryImpl> repoProvider;

  public DomainModule_ProvideLetterLikeUserRepositoryFactory(Provider<LikeRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LikeRepository get() {
    // The implementation is resolved fresh on each call, because this class stores only the
    // provider and never a repository.
    return provideLetterLikeUserRepository(repoProvider.get());
  }

  public static DomainModule_ProvideLetterLikeUserRepositoryFactory create(
      Provider<LikeRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideLetterLikeUserRepositoryFactory(repoProvider);
  }

  public static LikeRepository provideLetterLikeUserRepository(LikeRepositoryImpl repo) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideLetterLikeUserRepository(repo));
  }
}
