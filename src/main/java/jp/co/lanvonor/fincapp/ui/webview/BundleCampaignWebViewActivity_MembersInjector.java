/*
 * Assigns an AuthDataStore straight to the campaign activity's field, so an injector can fill it
 * without a constructor argument.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import co.jp.lanvonor.data.oauth.AuthDataStore;

public abstract class BundleCampaignWebViewActivity_MembersInjector {
  public static void injectAuthDataStore(
      BundleCampaignWebViewActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
