/*
 * Declares the Dagger Android subcomponent, and its factory, that injects the members of a
 * LetterDetailFragment.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import dagger.android.AndroidInjector;

public interface LetterDetailActivityModule_ContributeLetterDetailFragment$LetterDetailFragmentSubcomponent
    extends AndroidInjector<LetterDetailFragment> {
  public interface Factory extends AndroidInjector.Factory<LetterDetailFragment> {
  }
}
