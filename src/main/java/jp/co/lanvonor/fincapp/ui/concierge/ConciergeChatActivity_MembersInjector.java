/*
 * Static helpers that assign ConciergeChatActivity's two injected fields directly, one method per
 * field, so those fields cannot be private; values are stored as given.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import co.jp.lanvonor.data.oauth.AuthorizedEnvironment;

import dagger.android.DispatchingAndroidInjector;

public abstract class ConciergeChatActivity_MembersInjector {
  public static void injectAndroidInjector(ConciergeChatActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAuthorizedEnvironment(ConciergeChatActivity instance,
      AuthorizedEnvironment authorizedEnvironment) {
    instance.authorizedEnvironment = authorizedEnvironment;
  }
}
