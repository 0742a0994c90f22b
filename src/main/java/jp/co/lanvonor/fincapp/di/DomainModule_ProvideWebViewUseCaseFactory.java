/*
 * Supplies a WebViewUseCase that depends only on a WebViewRepository. get() resolves the
 * repository provider, and the static method passes the repository to DomainModule.INSTANCE,
 * rejecting null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.webview.WebViewRepository;
import com.lanvonor.domain.webview.WebViewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideWebViewUseCaseFactory implements Factory<WebViewUseCase> {
  private final Provider<WebViewRepository> repositoryProvider;

  public DomainModule_ProvideWebViewUseCaseFactory(Provider<WebViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewUseCase get() {
    // The repository is resolved per call, and this factory stores no use case between calls.
    return provideWebViewUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvideWebViewUseCaseFactory create(
      Provider<WebViewRepository> repositoryProvider) {
    return new DomainModule_ProvideWebViewUseCaseFactory(repositoryProvider);
  }

  public static WebViewUseCase provideWebViewUseCase(WebViewRepository webViewRepository) {
    // Callers with a repository in hand can use this directly; it applies the same
    // NullPointerException check.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideWebViewUseCase(webViewRepository));
  }
}
