/*
 * Sets the activity's AuthDataStore by assigning its field directly, so an injector can supply it
 * without a constructor.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import co.jp.lanvonor.data.oauth.AuthDataStore;

public abstract class BenefitStationLPWebViewActivity_MembersInjector {
  public static void injectAuthDataStore(
      BenefitStationLPWebViewActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
