/*
 * Sets LoginFormFragment's package-private viewModelFactory field as its dependency injection
 * step.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import androidx.lifecycle.ViewModelProvider;

public abstract class LoginFormFragment_MembersInjector {
  public static void injectViewModelFactory(LoginFormFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
