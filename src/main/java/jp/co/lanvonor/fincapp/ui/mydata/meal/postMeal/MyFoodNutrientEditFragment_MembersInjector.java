/*
 * Static helper that assigns the given ViewModelProvider.Factory to the fragment's
 * viewModelFactory field, with no null check or other work.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyFoodNutrientEditFragment_MembersInjector {
    public static void injectViewModelFactory(MyFoodNutrientEditFragment myFoodNutrientEditFragment, ViewModelProvider.Factory factory) {
        myFoodNutrientEditFragment.viewModelFactory = factory;
    }
}
