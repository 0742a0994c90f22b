/*
 * Fetches and saves meal-record settings through the API service. Fetching copies the flag out of
 * the response's data wrapper into a fresh DTO. Saving turns domain settings into a DTO before
 * sending.
 */
package com.lanvonor.data.meal.settings

import com.lanvonor.domain.meal.settings.MealSettings
import io.reactivex.Completable
import io.reactivex.Single

class MealSettingsRemoteDataStore(
    private val rarecoil: MealSettingsApiService
) {

    // 食事記録の設定情報を取得する
    fun fetchMealSettings(): Single<MealSettingsDTO> {
        return rarecoil.mealSettings
            .map {
                // Only the image-analysis flag is taken from the response.
                MealSettingsDTO(
                    isImageAnalysisEnabled = it.data.isImageAnalysisEnabled
                )
            }
    }

    // 食事記録の設定情報を更新する
    fun saveMealSettings(settings: MealSettings): Completable {
        return rarecoil.patchMealSettings(settings.toDto())
    }
}
