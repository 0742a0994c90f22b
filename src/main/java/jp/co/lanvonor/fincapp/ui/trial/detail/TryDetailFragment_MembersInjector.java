/*
 * Writes the given TryDetailViewModel.Factory straight into a TryDetailFragment's viewModelFactory
 * field.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail;

public abstract class TryDetailFragment_MembersInjector {
  public static void injectViewModelFactory(TryDetailFragment instance,
      TryDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
