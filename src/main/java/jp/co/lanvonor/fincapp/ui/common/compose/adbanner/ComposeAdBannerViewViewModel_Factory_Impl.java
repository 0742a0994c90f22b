package jp.co.lanvonor.fincapp.ui.common.compose.adbanner;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

public final class ComposeAdBannerViewViewModel_Factory_Impl implements ComposeViewModelAssistedFactory {
  private final ComposeAdBannerViewViewModel_Factory delegateFactory;

  ComposeAdBannerViewViewModel_Factory_Impl(ComposeAdBannerViewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ComposeAdBannerViewViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<ComposeViewModelAssistedFactory> create(
      ComposeAdBannerViewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ComposeAdBannerViewViewModel_Factory_Impl(delegateFactory));
  }
}
