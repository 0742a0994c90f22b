/*
 * Provides the singleton-component binding for MealLocalDataStore, built around whatever
 * MealSharedPreference the graph injects.
 */
package jp.co.lanvonor.fincapp.di

import com.lanvonor.data.meal.MealLocalDataStore
import com.lanvonor.data.meal.MealSharedPreference

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object LocalDataModule {
    @JvmStatic
    @Provides
    @Reusable
    fun provideMealLocalDataStore(
        mealSharedPreference: MealSharedPreference
    ): MealLocalDataStore =
        MealLocalDataStore(mealSharedPreference = mealSharedPreference)
}
