/*
 * Assigns an existing fragment's view model factory field from outside, so a Dagger component can
 * supply it after construction.
 */
package jp.co.lanvonor.fincapp.ui.program.preprocess;

public abstract class MissionProgramDetailPreprocessFragment_MembersInjector {
  public static void injectViewModelFactory(MissionProgramDetailPreprocessFragment instance,
      MissionProgramDetailPreprocessViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
