/*
 * Supplies a LetterRepository by taking a LetterRemoteDataStore from its provider and passing it
 * to DomainModule.INSTANCE.provideLetterRepository. The static create method wraps a provider in a
 * new factory. get resolves the dependency and delegates to the static helper, which rejects a
 * null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.letter.LetterRemoteDataStore;
import com.lanvonor.domain.letter.LetterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLetterRepositoryFactory implements Factory<LetterRepository> {
  private final Provider<LetterRemoteDataStore> letterRemoteDataStoreProvider;

  public DomainModule_ProvideLetterRepositoryFactory(
      Provider<LetterRemoteDataStore> letterRemoteDataStoreProvider) {
    this.letterRemoteDataStoreProvider = letterRemoteDataStoreProvider;
  }

  @Override
  public LetterRepository get() {
    // Nothing is cached, so each call asks the provider again and calls the module method again.
    return provideLetterRepository(letterRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideLetterRepositoryFactory create(
      Provider<LetterRemoteDataStore> letterRemoteDataStoreProvider) {
    return new DomainModule_ProvideLetterRepositoryFactory(letterRemoteDataStoreProvider);
  }

  public static LetterRepository provideLetterRepository(
      LetterRemoteDataStore letterRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideLetterRepository(letterRemoteDataStore));
  }
}
