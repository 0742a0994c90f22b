/*
 * Sets the view-model factory on a NotifyEmailVerificationWebViewFragment by writing the
 * fragment's field directly.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview;

import androidx.lifecycle.ViewModelProvider;

public abstract class NotifyEmailVerificationWebViewFragment_MembersInjector {
  public static void injectViewModelFactory(NotifyEmailVerificationWebViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
