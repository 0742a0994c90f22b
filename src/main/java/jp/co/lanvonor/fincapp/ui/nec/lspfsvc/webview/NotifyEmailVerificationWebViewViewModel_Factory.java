/*
 * Builds NotifyEmailVerificationWebViewViewModel instances for Dagger. The factory holds a
 * provider of LspfSvcUseCase. Each get() asks that provider for a use case and passes it to
 * newInstance, so every call constructs a new view model.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview;

import com.lanvonor.domain.nec.lspfsvc.LspfSvcUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyEmailVerificationWebViewViewModel_Factory implements Factory<NotifyEmailVerificationWebViewViewModel> {
  private final Provider<LspfSvcUseCase> lspfSvcUseCaseProvider;

  public NotifyEmailVerificationWebViewViewModel_Factory(
      Provider<LspfSvcUseCase> lspfSvcUseCaseProvider) {
    this.lspfSvcUseCaseProvider = lspfSvcUseCaseProvider;
  }

  @Override
  public NotifyEmailVerificationWebViewViewModel get() {
    return newInstance(lspfSvcUseCaseProvider.get());
  }

  public static NotifyEmailVerificationWebViewViewModel_Factory create(
      Provider<LspfSvcUseCase> lspfSvcUseCaseProvider) {
    return new NotifyEmailVerificationWebViewViewModel_Factory(lspfSvcUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a use case, skipping the provider.
   */
  public static NotifyEmailVerificationWebViewViewModel newInstance(
      LspfSvcUseCase lspfSvcUseCase) {
    return new NotifyEmailVerificationWebViewViewModel(lspfSvcUseCase);
  }
}
