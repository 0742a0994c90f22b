/*
 * Assigns the given ViewModelProvider.Factory directly to the activity's viewModelFactory field,
 * which must be reachable from this package.
 */
package jp.co.lanvonor.fincapp.ui.program.join;

import androidx.lifecycle.ViewModelProvider;

public abstract class MissionProgramJoinAndMoveToProgramDetailActivity_MembersInjector {
  public static void injectViewModelFactory(
      MissionProgramJoinAndMoveToProgramDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
