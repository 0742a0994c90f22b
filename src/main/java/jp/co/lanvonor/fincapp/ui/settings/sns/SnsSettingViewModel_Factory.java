/*
 * Builds SnsSettingViewModel instances from an OpenIdUseCase provider. The static create only
 * wraps the provider, and each get asks that provider for a use case and passes it to newInstance,
 * which calls the view model constructor directly.
 */
package jp.co.lanvonor.fincapp.ui.settings.sns;

import com.lanvonor.domain.openid.OpenIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnsSettingViewModel_Factory implements Factory<SnsSettingViewModel> {
  private final Provider<OpenIdUseCase> openIdUseCaseProvider;

  public SnsSettingViewModel_Factory(Provider<OpenIdUseCase> openIdUseCaseProvider) {
    this.openIdUseCaseProvider = openIdUseCaseProvider;
  }

  @Override
  public SnsSettingViewModel get() {
    // The provider is read on every call, so whether two view models share one use case depends on
    // how that provider was set up.
    return newInstance(openIdUseCaseProvider.get());
  }

  public static SnsSettingViewModel_Factory create(Provider<OpenIdUseCase> openIdUseCaseProvider) {
    return new SnsSettingViewModel_Factory(openIdUseCaseProvider);
  }

  public static SnsSettingViewModel newInstance(OpenIdUseCase openIdUseCaseProvider) {
    return new SnsSettingViewModel(openIdUseCaseProvider);
  }

}
