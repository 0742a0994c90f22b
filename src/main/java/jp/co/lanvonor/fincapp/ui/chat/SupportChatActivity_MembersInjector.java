/*
 * Assigns the authDataStore and accessTokenRepository fields of SupportChatActivity directly. Each
 * method sets exactly one field, and the two can be called in either order.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthDataStore;

public abstract class SupportChatActivity_MembersInjector {
  public static void injectAuthDataStore(SupportChatActivity instance, AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }

  public static void injectAccessTokenRepository(SupportChatActivity instance,
      AccessTokenRepository accessTokenRepository) {
    instance.accessTokenRepository = accessTokenRepository;
  }
}
