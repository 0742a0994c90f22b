/*
 * Declares a Dagger Android injector for PointDetailsFragment, together with the nested factory
 * type that creates it.
 */
package jp.co.lanvonor.fincapp.ui.point;

import dagger.android.AndroidInjector;

public interface PointDetailsActivityModule_ContributePointDetailsFragment$PointDetailsFragmentSubcomponent extends AndroidInjector<PointDetailsFragment> {
  public interface Factory extends AndroidInjector.Factory<PointDetailsFragment> { }
}
