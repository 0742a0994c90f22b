/*
 * Stores the supplied ComposeViewModelFactory into the fragment's composeViewModelFactory field,
 * so injection code outside the fragment can fill it.
 */
package jp.co.lanvonor.fincapp.ui.mileuse;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory;

public abstract class MileNavHostFragment_MembersInjector {
  public static void injectComposeViewModelFactory(MileNavHostFragment instance,
      ComposeViewModelFactory composeViewModelFactory) {
    instance.composeViewModelFactory = composeViewModelFactory;
  }
}
