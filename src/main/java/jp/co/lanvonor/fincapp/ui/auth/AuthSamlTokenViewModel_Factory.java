/*
 * Builds an AuthSamlTokenViewModel for dagger. The factory holds a provider of the authorizing use
 * case. Each get() call pulls a value from that provider and passes it to newInstance, which calls
 * the view model's constructor.
 */
package jp.co.lanvonor.fincapp.ui.auth;

import co.jp.lanvonor.data.oauth.AuthorizingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSamlTokenViewModel_Factory implements Factory<AuthSamlTokenViewModel> {
  private final Provider<AuthorizingUseCase> authorizingUseCaseProvider;

  public AuthSamlTokenViewModel_Factory(Provider<AuthorizingUseCase> authorizingUseCaseProvider) {
    this.authorizingUseCaseProvider = authorizingUseCaseProvider;
  }

  @Override
  public AuthSamlTokenViewModel get() {
    // Each call builds a new view model; whether the use case instance is shared depends on the
    // provider.
    return newInstance(authorizingUseCaseProvider.get());
  }

  public static AuthSamlTokenViewModel_Factory create(
      Provider<AuthorizingUseCase> authorizingUseCaseProvider) {
    return new AuthSamlTokenViewModel_Factory(authorizingUseCaseProvider);
  }

  public static AuthSamlTokenViewModel newInstance(AuthorizingUseCase authorizingUseCase) {
    return new AuthSamlTokenViewModel(authorizingUseCase);
  }
}
