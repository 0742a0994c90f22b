package jp.co.lanvonor.fincapp.ui.apptop;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects one LoginFormFragment. dagger.android creates it through Factory.
 */
@Subcomponent
public interface AppTopActivityModule_ContributeLoginFormFragment$LoginFormFragmentSubcomponent
    extends AndroidInjector<LoginFormFragment> {
  /** The factory to create sub components of {@link LoginFormFragment}s. */
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<LoginFormFragment> {}
}
