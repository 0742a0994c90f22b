/*
 * Sets the fragment's view-model factory field, which must be done before the fragment requests
 * its view model.
 */
package jp.co.lanvonor.fincapp.ui.billing;

import androidx.lifecycle.ViewModelProvider;

public abstract class PlusRebootLPWebViewFragment_MembersInjector {
  public static void injectViewModelFactory(PlusRebootLPWebViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
