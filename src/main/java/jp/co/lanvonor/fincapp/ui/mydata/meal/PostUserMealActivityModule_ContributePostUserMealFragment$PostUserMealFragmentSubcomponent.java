/*
 * Dagger subcomponent for injecting a PostUserMealFragment. Its nested Factory creates one for
 * each fragment instance through AndroidInjector.Factory.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link PostUserMealFragment}.
 */
@Subcomponent
public interface PostUserMealActivityModule_ContributePostUserMealFragment$PostUserMealFragmentSubcomponent extends AndroidInjector<PostUserMealFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PostUserMealFragment> {}
}
