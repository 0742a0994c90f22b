/*
 * Sets the fragment's viewModelFactory to the id-taking MissionProgramDetailViewModel.Factory
 * rather than a general ViewModelProvider.Factory.
 */
package jp.co.lanvonor.fincapp.ui.program.detail;

public abstract class MissionProgramDetailFragment_MembersInjector {
  public static void injectViewModelFactory(MissionProgramDetailFragment instance,
      MissionProgramDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
