/*
 * Keeps the current meal settings in a behavior processor that starts as a success wrapping
 * MealSettings.create(false), then loads, edits and persists them. Callers observe settings, call
 * fetchMealSettings to replace the value from the repository, updateSettings to change the image
 * analysis flag in memory, and saveMealSettings to write the current value back. Both editing and
 * saving act only while the held value is a Success, and dispose stops tracked fetches.
 */
package com.lanvonor.domain.meal

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import com.lanvonor.domain.meal.settings.MealSettings
import com.lanvonor.domain.meal.settings.MealSettingsRepository
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class MealSettingsUseCase(
    private val repository: MealSettingsRepository,
    private val schedulerProvider: SchedulerProvider
) {
    private val settingsProcessor: BehaviorProcessor<Resource<MealSettings>> =
        BehaviorProcessor.createDefault(Resource.success(MealSettings.create(false)))

    val settings: Flowable<Resource<MealSettings>>
        get() = settingsProcessor

    private val compositeDisposable = CompositeDisposable()

    /**
     * Returns whether the fetch was tracked; after dispose, add returns false and disposes the new
     * subscription at once.
     */
    fun fetchMealSettings(): Boolean {
        // Every emitted Resource replaces the current value, so a non-success result makes later
        // updates and saves do nothing until a success arrives.
        val fetcher = repository
            .fetchMealSettings()
            .subscribeOn(schedulerProvider.io())
            .toResource(schedulerProvider)
            .subscribe { settingsProcessor.onNext(it) }

        return compositeDisposable.add(fetcher)
    }

    fun saveMealSettings() {
        // Only a Success with non-null data is saved; any other state is logged as an error
        // instead.
        val data = settingsProcessor.value as? Resource.Success

        data?.data?.let {
            // This save subscription is not added to compositeDisposable, so dispose does not
            // affect it.
            repository
                .saveMealSettings(it)
                .subscribeOn(schedulerProvider.io())
                .subscribe()
        } ?: Timber.e("setting is not able to save because current status is ${settingsProcessor.value}")
    }

    fun updateSettings(isImageAnalysisEnabled: IsImageAnalysisEnabled) {
        Timber.d("isImageAnalysisEnabled: ${isImageAnalysisEnabled.value}")

        val data = settingsProcessor.value as? Resource.Success

        // Copy changes only the flag; when the current value is not a Success the update is
        // dropped without logging.
        val updatedData = data?.data?.copy(isImageAnalysisEnabled = isImageAnalysisEnabled)

        if (updatedData != null) {
            settingsProcessor.onNext(
                Resource.success(updatedData)
            )
        }
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
