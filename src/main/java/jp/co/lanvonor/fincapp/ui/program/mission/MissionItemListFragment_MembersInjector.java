/*
 * Puts the id-taking MissionItemListViewModel.Factory directly into the fragment's
 * viewModelFactory field.
 */
package jp.co.lanvonor.fincapp.ui.program.mission;

public abstract class MissionItemListFragment_MembersInjector {
  public static void injectViewModelFactory(MissionItemListFragment instance,
      MissionItemListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
