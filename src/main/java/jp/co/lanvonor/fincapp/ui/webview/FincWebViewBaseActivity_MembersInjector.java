/*
 * Assigns FincWebViewBaseActivity's injected accessTokenRepository and authorizedEnvironment
 * fields directly. Each setter is independent and relies on the fields being visible within the
 * package.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment;

public abstract class FincWebViewBaseActivity_MembersInjector {
  public static void injectAccessTokenRepository(
      FincWebViewBaseActivity instance, AccessTokenRepository accessTokenRepository) {
    instance.accessTokenRepository = accessTokenRepository;
  }

  public static void injectAuthorizedEnvironment(
      FincWebViewBaseActivity instance, AuthorizedEnvironment authorizedEnvironment) {
    instance.authorizedEnvironment = authorizedEnvironment;
  }
}
