/*
 * Gives a LifelogHistoryActivity its ComposeViewModelFactory by writing the value straight into
 * the composeViewModelFactory field, with no null check.
 */
package jp.co.lanvonor.fincapp.ui.lifelog;

import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class LifelogHistoryActivity_MembersInjector {
  /**
   * Injects {@code composeViewModelFactory} properties with the given value.
   */
  public static void injectComposeViewModelFactory(LifelogHistoryActivity instance,
      ComposeViewModelFactory composeViewModelFactory) {
    instance.composeViewModelFactory = composeViewModelFactory;
  }
}
