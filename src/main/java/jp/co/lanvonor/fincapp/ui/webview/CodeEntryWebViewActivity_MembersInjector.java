/*
 * Sets the code entry activity's authDataStore field directly, so an injector can provide the
 * store without a constructor.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import co.jp.lanvonor.data.oauth.AuthDataStore;

public abstract class CodeEntryWebViewActivity_MembersInjector {
  public static void injectAuthDataStore(
      CodeEntryWebViewActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
