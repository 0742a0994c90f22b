/*
 * Assigns an AccessTokenRepository directly to the deeplink activity's field, which lets an
 * injector supply it without a constructor parameter.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

public abstract class ExternalWebDeeplinkActivity_MembersInjector {
  public static void injectAccessTokenRepository(
      ExternalWebDeeplinkActivity instance, AccessTokenRepository accessTokenRepository) {
    instance.accessTokenRepository = accessTokenRepository;
  }
}
