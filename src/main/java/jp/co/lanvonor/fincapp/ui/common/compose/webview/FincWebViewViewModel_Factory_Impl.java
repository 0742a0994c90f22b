package jp.co.lanvonor.fincapp.ui.common.compose.webview;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

/**
 * Exposes the delegate through the common assisted-factory interface, so a web view screen
 * creates its view model from a SavedStateHandle alone.
 */
public final class FincWebViewViewModel_Factory_Impl implements ComposeViewModelAssistedFactory<FincWebViewViewModel> {
  private final FincWebViewViewModel_Factory delegateFactory;

  FincWebViewViewModel_Factory_Impl(FincWebViewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FincWebViewViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory<FincWebViewViewModel>> create(
      FincWebViewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FincWebViewViewModel_Factory_Impl(delegateFactory));
  }
}
