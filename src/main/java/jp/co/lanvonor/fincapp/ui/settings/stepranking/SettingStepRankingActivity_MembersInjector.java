/*
 * Static helper that writes a ComposeViewModelFactory into SettingStepRankingActivity's field,
 * replacing any value already set.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory;

public abstract class SettingStepRankingActivity_MembersInjector {
  public static void injectComposeViewModelFactory(SettingStepRankingActivity instance,
      ComposeViewModelFactory composeViewModelFactory) {
    instance.composeViewModelFactory = composeViewModelFactory;
  }
}
