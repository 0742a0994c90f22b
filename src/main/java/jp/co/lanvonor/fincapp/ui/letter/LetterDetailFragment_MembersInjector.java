/*
 * Writes a ViewModelProvider.Factory straight into a LetterDetailFragment's viewModelFactory
 * field, storing whatever value is given, null included.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class LetterDetailFragment_MembersInjector {
  /**
   * Injects {@code viewModelFactory} properties with the given value.
   */
  public static void injectViewModelFactory(LetterDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
