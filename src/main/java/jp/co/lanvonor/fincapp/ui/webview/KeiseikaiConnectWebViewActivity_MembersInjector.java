/*
 * Sets the connect activity's authDataStore field directly, so an injector can supply the store
 * without a constructor.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import co.jp.lanvonor.data.oauth.AuthDataStore;

public abstract class KeiseikaiConnectWebViewActivity_MembersInjector {
  public static void injectAuthDataStore(
      KeiseikaiConnectWebViewActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
