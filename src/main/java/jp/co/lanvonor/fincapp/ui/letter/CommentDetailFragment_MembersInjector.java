/*
 * Writes a ViewModelProvider.Factory straight into a CommentDetailFragment's viewModelFactory
 * field, storing whatever value is given, null included.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CommentDetailFragment_MembersInjector {
  /**
   * Injects {@code viewModelFactory} properties with the given value.
   */
  public static void injectViewModelFactory(CommentDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
