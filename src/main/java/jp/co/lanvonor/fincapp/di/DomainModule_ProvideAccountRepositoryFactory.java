/*
 * Supplies the account repository from two inputs: an auth data store and an access-token
 * repository. Each is pulled from its own provider when get() runs. Both are then passed to
 * DomainModule.INSTANCE.provideAccountRepository, whose result must not be null.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthDataStore;

import com.lanvonor.domain.common.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public DomainModule_ProvideAccountRepositoryFactory(
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public AccountRepository get() {
    // Both providers are read on every call, the auth data store first and then the access-token
    // repository.
    return provideAccountRepository(authDataStoreProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static DomainModule_ProvideAccountRepositoryFactory create(
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new DomainModule_ProvideAccountRepositoryFactory(authDataStoreProvider, accessTokenRepositoryProvider);
  }

  public static AccountRepository provideAccountRepository(AuthDataStore authDataStore,
      AccessTokenRepository accessTokenRepository) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // dependency further down.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAccountRepository(authDataStore, accessTokenRepository));
  }
}
