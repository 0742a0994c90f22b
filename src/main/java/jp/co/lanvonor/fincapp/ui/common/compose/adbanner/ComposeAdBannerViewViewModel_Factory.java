package jp.co.lanvonor.fincapp.ui.common.compose.adbanner;

import androidx.lifecycle.SavedStateHandle;

import com.lanvonor.domain.ads.AdBannerUseCase;

import javax.inject.Provider;

public final class ComposeAdBannerViewViewModel_Factory {
  private final Provider<AdBannerUseCase> useCaseProvider;

  public ComposeAdBannerViewViewModel_Factory(Provider<AdBannerUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public ComposeAdBannerViewViewModel get(SavedStateHandle handle) {
    return newInstance(handle, useCaseProvider.get());
  }

  public static ComposeAdBannerViewViewModel_Factory create(Provider<AdBannerUseCase> useCaseProvider) {
    return new ComposeAdBannerViewViewModel_Factory(useCaseProvider);
  }

  public static ComposeAdBannerViewViewModel newInstance(SavedStateHandle handle, AdBannerUseCase useCase) {
    return new ComposeAdBannerViewViewModel(handle, useCase);
  }
}
