/*
 * Static helpers that assign the authorizing use case, account upgrade use case and auth data
 * store to ConciergeChatFragment, one method per field; direct assignment needs those fields to be
 * visible in this package, and no method checks for null.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import co.jp.lanvonor.data.oauth.AuthDataStore;
import co.jp.lanvonor.data.oauth.AuthorizingUseCase;

import com.lanvonor.domain.upgrade.AccountUpgradeUseCase;

public abstract class ConciergeChatFragment_MembersInjector {
  public static void injectAuthorizingUseCase(ConciergeChatFragment instance,
      AuthorizingUseCase authorizingUseCase) {
    instance.authorizingUseCase = authorizingUseCase;
  }

  public static void injectAccountUpgradeUseCase(ConciergeChatFragment instance,
      AccountUpgradeUseCase accountUpgradeUseCase) {
    instance.accountUpgradeUseCase = accountUpgradeUseCase;
  }

  public static void injectAuthDataStore(ConciergeChatFragment instance,
      AuthDataStore authDataStore) {
    instance.authDataStore = authDataStore;
  }
}
