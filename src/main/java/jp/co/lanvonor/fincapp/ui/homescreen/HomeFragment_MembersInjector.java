/*
 * Sets the Compose view model factory on a HomeFragment by writing its field directly, so that
 * field must not be private.
 */
package jp.co.lanvonor.fincapp.ui.homescreen;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory;

public abstract class HomeFragment_MembersInjector {
  public static void injectComposeViewModelFactory(HomeFragment instance,
      ComposeViewModelFactory composeViewModelFactory) {
    instance.composeViewModelFactory = composeViewModelFactory;
  }
}
