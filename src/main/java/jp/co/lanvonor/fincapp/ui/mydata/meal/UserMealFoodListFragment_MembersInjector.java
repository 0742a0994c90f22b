/*
 * Static helper that stores the given ViewModelProvider.Factory in the fragment's viewModelFactory
 * field, with no null check or other work.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import androidx.lifecycle.ViewModelProvider;

public abstract class UserMealFoodListFragment_MembersInjector {
    public static void injectViewModelFactory(UserMealFoodListFragment userMealFoodListFragment, ViewModelProvider.Factory factory) {
        userMealFoodListFragment.viewModelFactory = factory;
    }
}
