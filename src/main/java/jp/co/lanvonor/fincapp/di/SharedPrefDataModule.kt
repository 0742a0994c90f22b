/*
 * Builds the app's local stores that take a Context, each function creating a new wrapper with no
 * state kept in the object. Five of the six give their store the same name string alongside the
 * Context. @JvmStatic lets Java callers invoke each function as a static method on the object.
 */
package jp.co.lanvonor.fincapp.di

import android.content.Context

import com.lanvonor.data.meal.MealSharedPreference
import com.lanvonor.data.mission.MissionsCompleteFlagLocalDataStore
import com.lanvonor.data.navigator.NavigatorSharedPreferenceDataStore
import com.lanvonor.data.program.ShouldShowPopupSharedPreference
import com.lanvonor.data.users.AppVersionSharedPreferenceDataStore

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus

object SharedPrefDataModule {

    @JvmStatic
    fun provideNotificationSharedPreferenceDataStore(context: Context): NavigatorSharedPreferenceDataStore {
        return NavigatorSharedPreferenceDataStore(context, "jp.co.fincapp.user_preferences")
    }

    @JvmStatic
    fun provideMealSharedPreference(context: Context): MealSharedPreference {
        return MealSharedPreference(context, "jp.co.fincapp.user_preferences")
    }

    @JvmStatic
    fun provideDataLinkageDataSourceSelectionStatus(context: Context): DataLinkageDataSourceSelectionStatus {
        // The only store here built from the Context alone, with no name string.
        return DataLinkageDataSourceSelectionStatus(context)
    }

    @JvmStatic
    fun provideMissionSharedPreference(context: Context) = MissionsCompleteFlagLocalDataStore.SharedPreference(context, "jp.co.fincapp.user_preferences")

    /**
     * Named for step display but returns the app version store.
     */
    @JvmStatic
    fun provideStepShownSharedPreferenceDataStore(context: Context): AppVersionSharedPreferenceDataStore {
        return AppVersionSharedPreferenceDataStore(context, "jp.co.fincapp.user_preferences")
    }

    @JvmStatic
    fun provideShouldShowTutorialPopupLocalDataStore(context: Context): ShouldShowPopupSharedPreference {
        return ShouldShowPopupSharedPreference(context, "jp.co.fincapp.user_preferences")
    }
}
