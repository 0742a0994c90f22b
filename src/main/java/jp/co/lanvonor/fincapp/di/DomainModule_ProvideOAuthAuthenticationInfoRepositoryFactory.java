/*
 * Produces an OAuthAuthenticationInfoRepository whose only input is an
 * OAuthAuthenticationLocalDataStore. get() fetches that store from its Provider and hands it to
 * the static provide method, which calls DomainModule.INSTANCE and refuses a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.oauth.OAuthAuthenticationLocalDataStore;
import com.lanvonor.domain.oauth.OAuthAuthenticationInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOAuthAuthenticationInfoRepositoryFactory implements Factory<OAuthAuthenticationInfoRepository> {
  private final Provider<OAuthAuthenticationLocalDataStore> storeProvider;

  public DomainModule_ProvideOAuthAuthenticationInfoRepositoryFactory(
      Provider<OAuthAuthenticationLocalDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public OAuthAuthenticationInfoRepository get() {
    return provideOAuthAuthenticationInfoRepository(storeProvider.get());
  }

  public static DomainModule_ProvideOAuthAuthenticationInfoRepositoryFactory create(
      Provider<OAuthAuthenticationLocalDataStore> storeProvider) {
    return new DomainModule_ProvideOAuthAuthenticationInfoRepositoryFactory(storeProvider);
  }

  public static OAuthAuthenticationInfoRepository provideOAuthAuthenticationInfoRepository(
      OAuthAuthenticationLocalDataStore store) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // failure appears where the repository is injected instead of at its first use.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOAuthAuthenticationInfoRepository(store));
  }
}
