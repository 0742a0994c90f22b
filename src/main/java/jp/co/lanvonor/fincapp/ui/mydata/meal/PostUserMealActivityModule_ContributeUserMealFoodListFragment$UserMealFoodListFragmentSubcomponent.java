/*
 * Dagger subcomponent for UserMealFoodListFragment. Its nested Factory creates one from the
 * fragment instance through AndroidInjector.Factory.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link UserMealFoodListFragment}.
 */
@Subcomponent
public interface PostUserMealActivityModule_ContributeUserMealFoodListFragment$UserMealFoodListFragmentSubcomponent extends AndroidInjector<UserMealFoodListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserMealFoodListFragment> {}
}
