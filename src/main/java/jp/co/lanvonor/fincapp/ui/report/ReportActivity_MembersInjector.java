/*
 * Assigns an existing activity's ViewModelProvider.Factory field from outside, so the injector can
 * set it after creation.
 */
package jp.co.lanvonor.fincapp.ui.report;

import androidx.lifecycle.ViewModelProvider;

public abstract class ReportActivity_MembersInjector {
  public static void injectViewModelFactory(ReportActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
