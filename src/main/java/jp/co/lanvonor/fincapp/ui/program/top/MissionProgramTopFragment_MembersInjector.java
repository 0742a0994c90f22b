/*
 * Assigns an existing fragment's ViewModelProvider.Factory field from outside, so the injector can
 * set it after construction.
 */
package jp.co.lanvonor.fincapp.ui.program.top;

import androidx.lifecycle.ViewModelProvider;

public abstract class MissionProgramTopFragment_MembersInjector {
  public static void injectViewModelFactory(MissionProgramTopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
