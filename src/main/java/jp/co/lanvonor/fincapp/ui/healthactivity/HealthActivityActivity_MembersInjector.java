/*
 * Assigns the Compose view model factory field on a HealthActivityActivity, so dependency
 * injection can set it from outside the class.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory;

public abstract class HealthActivityActivity_MembersInjector {
  private HealthActivityActivity_MembersInjector() {}

  public static void injectComposeViewModelFactory(HealthActivityActivity instance,
      ComposeViewModelFactory composeViewModelFactory) {
    instance.composeViewModelFactory = composeViewModelFactory;
  }
}
