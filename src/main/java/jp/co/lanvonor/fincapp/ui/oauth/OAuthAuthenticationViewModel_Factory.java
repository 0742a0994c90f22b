/*
 * Builds OAuthAuthenticationViewModel for Dagger from three providers stored at construction. Each
 * get() takes the flow handler, the access token repository and the scheduler provider, in that
 * order, and passes them to newInstance, which calls the view model's constructor in the same
 * order.
 */
package jp.co.lanvonor.fincapp.ui.oauth;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import com.lanvonor.domain.oauth.OAuthAuthenticationFlowHandler;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthAuthenticationViewModel_Factory implements Factory<OAuthAuthenticationViewModel> {
  private final Provider<OAuthAuthenticationFlowHandler> handlerProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OAuthAuthenticationViewModel_Factory(Provider<OAuthAuthenticationFlowHandler> handlerProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.handlerProvider = handlerProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OAuthAuthenticationViewModel get() {
    // Every call asks each provider again, so whether the handler, repository and schedulers are
    // shared between view models depends on the providers' scopes, not on this class.
    return newInstance(handlerProvider.get(), accessTokenRepositoryProvider.get(), schedulerProvider.get());
  }

  public static OAuthAuthenticationViewModel_Factory create(
      Provider<OAuthAuthenticationFlowHandler> handlerProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OAuthAuthenticationViewModel_Factory(handlerProvider, accessTokenRepositoryProvider, schedulerProvider);
  }

  /**
   * Lets callers build the view model from values they already hold, skipping the providers.
   */
  public static OAuthAuthenticationViewModel newInstance(OAuthAuthenticationFlowHandler handler,
      AccessTokenRepository accessTokenRepository, SchedulerProvider schedulerProvider) {
    return new OAuthAuthenticationViewModel(handler, accessTokenRepository, schedulerProvider);
  }
}
