/*
 * Dagger subcomponent for MyFoodNutrientEditFragment, whose class is in the postMeal subpackage
 * and therefore imported. Its nested Factory creates one for each fragment instance.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MyFoodNutrientEditFragment;

/**
 * Subcomponent for {@link MyFoodNutrientEditFragment}.
 */
@Subcomponent
public interface MyFoodListActivityModule_ContributeMyFoodNutrientEditFragment$MyFoodNutrientEditFragmentSubcomponent extends AndroidInjector<MyFoodNutrientEditFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MyFoodNutrientEditFragment> {}
}
