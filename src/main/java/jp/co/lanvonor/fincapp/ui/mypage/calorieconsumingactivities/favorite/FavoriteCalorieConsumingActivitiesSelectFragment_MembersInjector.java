/*
 * Assigns the supplied ViewModelProvider.Factory to the select fragment's package-visible
 * viewModelFactory field, overwriting whatever was there, without checking it for null.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite;

import androidx.lifecycle.ViewModelProvider;

public abstract class FavoriteCalorieConsumingActivitiesSelectFragment_MembersInjector {
    public static void injectViewModelFactory(FavoriteCalorieConsumingActivitiesSelectFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
