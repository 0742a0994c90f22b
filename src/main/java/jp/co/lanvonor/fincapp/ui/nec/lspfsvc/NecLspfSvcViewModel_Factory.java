/*
 * Supplies NecLspfSvcViewModel instances through Dagger's Factory interface, using a single
 * LspfSvcUseCase provider. Each get call asks that provider once and hands the result to
 * newInstance, which calls the ViewModel constructor. Callers that already have a use case can
 * call newInstance directly.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc;

import com.lanvonor.domain.nec.lspfsvc.LspfSvcUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NecLspfSvcViewModel_Factory implements Factory<NecLspfSvcViewModel> {
  private final Provider<LspfSvcUseCase> lspfSvcUseCaseProvider;

  public NecLspfSvcViewModel_Factory(Provider<LspfSvcUseCase> lspfSvcUseCaseProvider) {
    this.lspfSvcUseCaseProvider = lspfSvcUseCaseProvider;
  }

  @Override
  public NecLspfSvcViewModel get() {
    return newInstance(lspfSvcUseCaseProvider.get());
  }

  public static NecLspfSvcViewModel_Factory create(
      Provider<LspfSvcUseCase> lspfSvcUseCaseProvider) {
    return new NecLspfSvcViewModel_Factory(lspfSvcUseCaseProvider);
  }

  public static NecLspfSvcViewModel newInstance(LspfSvcUseCase lspfSvcUseCase) {
    return new NecLspfSvcViewModel(lspfSvcUseCase);
  }
}
