/*
 * Dagger subcomponent that injects the members of one MyFoodItemEditFragment. Its nested Factory
 * builds it per fragment instance through AndroidInjector.Factory.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link MyFoodItemEditFragment}.
 */
@Subcomponent
public interface MyFoodListActivityModule_ContributeMyFoodItemEditFragment$MyFoodItemEditFragmentSubcomponent extends AndroidInjector<MyFoodItemEditFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MyFoodItemEditFragment> {}
}
