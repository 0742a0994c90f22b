/*
 * Dagger subcomponent that injects one MyFoodListFragment. The nested Factory creates it from the
 * fragment instance through AndroidInjector.Factory.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link MyFoodListFragment}.
 */
@Subcomponent
public interface MyFoodListActivityModule_ContributeMyFoodListFragment$MyFoodListFragmentSubcomponent extends AndroidInjector<MyFoodListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MyFoodListFragment> {}
}
