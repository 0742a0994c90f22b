/*
 * Writes the given TryDetailViewModel.Factory straight into a TryDetailActivity's viewModelFactory
 * field.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail;

public abstract class TryDetailActivity_MembersInjector {
  public static void injectViewModelFactory(TryDetailActivity instance,
      TryDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
