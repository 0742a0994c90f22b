/*
 * Static helper that assigns the injected ComposeViewModelFactory directly into a
 * TutorialMileFragment's field, replacing whatever value it held.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.renewal;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory;

public abstract class TutorialMileFragment_MembersInjector {
  public static void injectComposeViewModelFactory(TutorialMileFragment instance,
      ComposeViewModelFactory composeViewModelFactory) {
    instance.composeViewModelFactory = composeViewModelFactory;
  }
}
