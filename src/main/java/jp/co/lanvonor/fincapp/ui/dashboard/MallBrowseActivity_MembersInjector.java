/*
 * Static setter that assigns the AuthDataStore to a MallBrowseActivity's dataStore field through
 * package access.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import co.jp.lanvonor.data.oauth.AuthDataStore;

public abstract class MallBrowseActivity_MembersInjector {
  public static void injectDataStore(MallBrowseActivity instance, AuthDataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
