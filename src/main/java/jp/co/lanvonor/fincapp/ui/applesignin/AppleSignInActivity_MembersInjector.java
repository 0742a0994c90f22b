/*
 * Sets an AppleSignInActivity's viewModelFactory field to the given factory, without keeping any
 * state of its own.
 */
package jp.co.lanvonor.fincapp.ui.applesignin;

import androidx.lifecycle.ViewModelProvider;

public abstract class AppleSignInActivity_MembersInjector {
  public static void injectViewModelFactory(AppleSignInActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
