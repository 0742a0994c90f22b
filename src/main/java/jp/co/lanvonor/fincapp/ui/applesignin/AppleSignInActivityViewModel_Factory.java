/*
 * Builds AppleSignInActivityViewModel instances from three providers, one each for
 * AuthorizingUseCase, FetchUrlUseCase and ValidateRedirectUrlUseCase. The providers are stored at
 * construction. get() reads all three and hands the results to newInstance, which calls the
 * constructor directly. create() is a static way to build the factory from the same providers.
 */
package jp.co.lanvonor.fincapp.ui.applesignin;

import co.jp.lanvonor.data.oauth.AuthorizingUseCase;

import com.lanvonor.domain.appleSignIn.FetchUrlUseCase;
import com.lanvonor.domain.appleSignIn.ValidateRedirectUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleSignInActivityViewModel_Factory
    implements Factory<AppleSignInActivityViewModel> {
  private final Provider<AuthorizingUseCase> useCaseProvider;

  private final Provider<FetchUrlUseCase> fetchUrlUseCaseProvider;

  private final Provider<ValidateRedirectUrlUseCase> validateRedirectUrlUseCaseProvider;

  public AppleSignInActivityViewModel_Factory(Provider<AuthorizingUseCase> useCaseProvider,
      Provider<FetchUrlUseCase> fetchUrlUseCaseProvider,
      Provider<ValidateRedirectUrlUseCase> validateRedirectUrlUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.fetchUrlUseCaseProvider = fetchUrlUseCaseProvider;
    this.validateRedirectUrlUseCaseProvider = validateRedirectUrlUseCaseProvider;
  }

  @Override
  public AppleSignInActivityViewModel get() {
    // The providers are queried on every get() call, in constructor-argument order, and each call
    // yields a new view model; whether the use cases are shared depends on the providers.
    return newInstance(useCaseProvider.get(), fetchUrlUseCaseProvider.get(),
        validateRedirectUrlUseCaseProvider.get());
  }

  public static AppleSignInActivityViewModel_Factory create(
      Provider<AuthorizingUseCase> useCaseProvider,
      Provider<FetchUrlUseCase> fetchUrlUseCaseProvider,
      Provider<ValidateRedirectUrlUseCase> validateRedirectUrlUseCaseProvider) {
    return new AppleSignInActivityViewModel_Factory(useCaseProvider, fetchUrlUseCaseProvider,
        validateRedirectUrlUseCaseProvider);
  }

  /**
   * Argument order matters: useCase, fetchUrlUseCase and validateRedirectUrlUseCase match the view
   * model constructor's parameters one for one.
   */
  public static AppleSignInActivityViewModel newInstance(AuthorizingUseCase useCase,
      FetchUrlUseCase fetchUrlUseCase, ValidateRedirectUrlUseCase validateRedirectUrlUseCase) {
    return new AppleSignInActivityViewModel(useCase, fetchUrlUseCase, validateRedirectUrlUseCase);
  }
}
