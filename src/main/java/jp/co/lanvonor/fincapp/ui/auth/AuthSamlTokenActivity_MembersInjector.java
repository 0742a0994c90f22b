/*
 * Writes the supplied view-model factory into the activity's field; it must run before the
 * activity uses it.
 */
package jp.co.lanvonor.fincapp.ui.auth;

import androidx.lifecycle.ViewModelProvider;

public abstract class AuthSamlTokenActivity_MembersInjector {
  public static void injectViewModelFactory(AuthSamlTokenActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
