/*
 * Implements the domain meal-settings repository by delegating to the remote data store. Fetches
 * turn the returned DTO into domain settings through MealSettings.create. Saves pass domain
 * settings straight through, because the data store does the DTO conversion.
 */
package com.lanvonor.data.meal.settings

import com.lanvonor.domain.meal.settings.MealSettings
import com.lanvonor.domain.meal.settings.MealSettingsRepository
import io.reactivex.Completable
import io.reactivex.Single

class MealSettingsRepositoryImpl(private val dataStore: MealSettingsRemoteDataStore) : MealSettingsRepository {
    override fun fetchMealSettings(): Single<MealSettings> {
        return dataStore.fetchMealSettings()
            .map { it.toMealSettings() }
    }

    override fun saveMealSettings(settings: MealSettings): Completable {
        return dataStore.saveMealSettings(settings)
    }
}
