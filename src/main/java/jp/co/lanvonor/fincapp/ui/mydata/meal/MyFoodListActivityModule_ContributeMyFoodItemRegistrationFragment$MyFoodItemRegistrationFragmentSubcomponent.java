/*
 * Dagger subcomponent for injecting a MyFoodItemRegistrationFragment. Its nested Factory, an
 * AndroidInjector.Factory, creates one for each fragment instance.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link MyFoodItemRegistrationFragment}.
 */
@Subcomponent
public interface MyFoodListActivityModule_ContributeMyFoodItemRegistrationFragment$MyFoodItemRegistrationFragmentSubcomponent extends AndroidInjector<MyFoodItemRegistrationFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MyFoodItemRegistrationFragment> {}
}
