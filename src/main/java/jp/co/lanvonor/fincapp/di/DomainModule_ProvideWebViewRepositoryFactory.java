/*
 * Provides a WebViewRepository built on an AccessTokenRepository. get() resolves it, and the
 * static method forwards it to DomainModule.INSTANCE, rejecting a null result.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import com.lanvonor.domain.webview.WebViewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideWebViewRepositoryFactory implements Factory<WebViewRepository> {
  /**
   * AccessTokenRepository is imported from the co.jp.lanvonor data package, not the com.lanvonor
   * root used by the other imports.
   */
  private final Provider<AccessTokenRepository> repoProvider;

  public DomainModule_ProvideWebViewRepositoryFactory(Provider<AccessTokenRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public WebViewRepository get() {
    // The token repository is resolved on each call, so the factory holds only its provider
    // between calls.
    return provideWebViewRepository(repoProvider.get());
  }

  public static DomainModule_ProvideWebViewRepositoryFactory create(
      Provider<AccessTokenRepository> repoProvider) {
    return new DomainModule_ProvideWebViewRepositoryFactory(repoProvider);
  }

  public static WebViewRepository provideWebViewRepository(
      AccessTokenRepository accessTokenRepository) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideWebViewRepository(accessTokenRepository));
  }
}
