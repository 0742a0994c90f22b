package jp.co.lanvonor.fincapp.ui.apptop;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects one AppTopFragment. dagger.android creates it through Factory.
 */
@Subcomponent
public interface AppTopActivityModule_ContributeAppTopFragment$AppTopFragmentSubcomponent
    extends AndroidInjector<AppTopFragment> {
  /** The factory to create sub components of {@link AppTopFragment}s. */
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<AppTopFragment> {}
}
