package jp.co.lanvonor.fincapp.ui.common.compose.webview;

import androidx.lifecycle.SavedStateHandle;
import com.lanvonor.domain.webview.WebViewUseCase;
import javax.inject.Provider;

/**
 * Builds FincWebViewViewModel from an injected use case plus a SavedStateHandle the caller supplies.
 */
public final class FincWebViewViewModel_Factory {
  private final Provider<WebViewUseCase> useCaseProvider;

  public FincWebViewViewModel_Factory(Provider<WebViewUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public FincWebViewViewModel get(SavedStateHandle handle) {
    return newInstance(handle, useCaseProvider.get());
  }

  public static FincWebViewViewModel_Factory create(Provider<WebViewUseCase> useCaseProvider) {
    return new FincWebViewViewModel_Factory(useCaseProvider);
  }

  public static FincWebViewViewModel newInstance(SavedStateHandle handle, WebViewUseCase useCase) {
    return new FincWebViewViewModel(handle, useCase);
  }
}
