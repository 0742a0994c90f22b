/*
 * Writes the given ViewModelProvider.Factory straight into the viewModelFactory field of an
 * InformationViewManageActivity instance.
 */
package jp.co.lanvonor.fincapp.ui.popup;

import androidx.lifecycle.ViewModelProvider;

public abstract class InformationViewManageActivity_MembersInjector {
  public static void injectViewModelFactory(InformationViewManageActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
