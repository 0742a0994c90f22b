/*
 * Dagger subcomponent that injects a MyFoodNutrientRegistrationFragment. The nested Factory, an
 * AndroidInjector.Factory, builds it for each fragment instance.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link MyFoodNutrientRegistrationFragment}.
 */
@Subcomponent
public interface MyFoodListActivityModule_ContributeMyFoodNutrientRegistrationFragment$MyFoodNutrientRegistrationFragmentSubcomponent extends AndroidInjector<MyFoodNutrientRegistrationFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MyFoodNutrientRegistrationFragment> {}
}
