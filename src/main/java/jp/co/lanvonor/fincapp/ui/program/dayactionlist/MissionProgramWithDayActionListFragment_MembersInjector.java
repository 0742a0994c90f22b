/*
 * Assigns the given ViewModelProvider.Factory straight to the fragment's viewModelFactory field,
 * which must therefore be visible within this package.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist;

import androidx.lifecycle.ViewModelProvider;

public abstract class MissionProgramWithDayActionListFragment_MembersInjector {
  public static void injectViewModelFactory(MissionProgramWithDayActionListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
