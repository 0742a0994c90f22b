/*
 * Dagger Factory that builds LoginFormViewModel from six providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() asks every provider for a value,
 * and provider scoping decides whether that value is new or shared. get() then passes the values
 * to newInstance. create is a static shortcut to the constructor, and newInstance is the single
 * place that calls the LoginFormViewModel constructor.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import co.jp.lanvonor.data.oauth.AuthorizingUseCase;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.domain.openid.OpenIdUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFormViewModel_Factory implements Factory<LoginFormViewModel> {
  private final Provider<OpenIdUseCase> openIdUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The three AuthorizingUseCase providers share one type, so only their position tells them
   * apart. The order is LINE, email, then Facebook in the constructor, create, get and
   * newInstance. Swapping two would still compile but pass the wrong use case.
   */
  private final Provider<AuthorizingUseCase> authorizingUseCaseWithLineProvider;

  private final Provider<AuthorizingUseCase> authorizingUseCaseWithEmailProvider;

  private final Provider<AuthorizingUseCase> authorizingUseCaseWithFaceBookProvider;

  private final Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider;

  public LoginFormViewModel_Factory(Provider<OpenIdUseCase> openIdUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizingUseCase> authorizingUseCaseWithLineProvider,
      Provider<AuthorizingUseCase> authorizingUseCaseWithEmailProvider,
      Provider<AuthorizingUseCase> authorizingUseCaseWithFaceBookProvider,
      Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
    this.openIdUseCaseProvider = openIdUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
    this.authorizingUseCaseWithLineProvider = authorizingUseCaseWithLineProvider;
    this.authorizingUseCaseWithEmailProvider = authorizingUseCaseWithEmailProvider;
    this.authorizingUseCaseWithFaceBookProvider = authorizingUseCaseWithFaceBookProvider;
    this.fincDietCoachApiServiceProvider = fincDietCoachApiServiceProvider;
  }

  @Override
  public LoginFormViewModel get() {
    // Each call builds a new view model. The fragment's ViewModelProvider keeps the first one for
    // the fragment's scope, so get() isn't called again on each view creation.
    return newInstance(openIdUseCaseProvider.get(), schedulerProvider.get(), authorizingUseCaseWithLineProvider.get(), authorizingUseCaseWithEmailProvider.get(), authorizingUseCaseWithFaceBookProvider.get(), fincDietCoachApiServiceProvider.get());
  }

  public static LoginFormViewModel_Factory create(
      Provider<OpenIdUseCase> openIdUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthorizingUseCase> authorizingUseCaseWithLineProvider,
      Provider<AuthorizingUseCase> authorizingUseCaseWithEmailProvider,
      Provider<AuthorizingUseCase> authorizingUseCaseWithFaceBookProvider,
      Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
    return new LoginFormViewModel_Factory(openIdUseCaseProvider, schedulerProvider, authorizingUseCaseWithLineProvider, authorizingUseCaseWithEmailProvider, authorizingUseCaseWithFaceBookProvider, fincDietCoachApiServiceProvider);
  }

  /**
   * Arguments are passed straight through in the order LoginFormViewModel's constructor declares
   * them.
   */
  public static LoginFormViewModel newInstance(OpenIdUseCase oiuc, SchedulerProvider schedulerProvider,
      AuthorizingUseCase authorizingUseCaseWithLine, AuthorizingUseCase authorizingUseCaseWithEmail,
      AuthorizingUseCase authorizingUseCaseWithFaceBook,
      FincDietCoachApiService fincDietCoachApiService) {
    return new LoginFormViewModel(oiuc, schedulerProvider, authorizingUseCaseWithLine, authorizingUseCaseWithEmail, authorizingUseCaseWithFaceBook, fincDietCoachApiService);
  }
}
