/*
 * Sets the activity's viewModelFactory field to the given NecHealthExamDataViewModel.Factory and
 * does nothing more.
 */
package jp.co.lanvonor.fincapp.ui.nec;

public abstract class NecHealthExamDataActivity_MembersInjector {
  public static void injectViewModelFactory(NecHealthExamDataActivity instance,
      NecHealthExamDataViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
