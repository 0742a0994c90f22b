/*
 * Dagger subcomponent that injects one UserMealFoodDetailFragment. The nested Factory, an
 * AndroidInjector.Factory, builds it for each fragment instance.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link UserMealFoodDetailFragment}.
 */
@Subcomponent
public interface PostUserMealActivityModule_ContributeUserMealFoodDetailFragment$UserMealFoodDetailFragmentSubcomponent extends AndroidInjector<UserMealFoodDetailFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserMealFoodDetailFragment> {}
}
