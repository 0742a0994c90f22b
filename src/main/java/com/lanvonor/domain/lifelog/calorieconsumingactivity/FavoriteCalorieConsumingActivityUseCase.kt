/*
 * fetch remembers a code and loads the favourites list to work out that code's
 * ActivityWithFavorite; toggle reads the last successful state, changes the favourite on the
 * server, then reloads the list. The reloaded state goes straight into activityWithFavorite, while
 * toggleFavoriteStatus only reports success or failure, so fetch must have succeeded before toggle
 * does anything.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

/**
 * Whether one activity is a favourite, and switching it. An activity can only be added while the
 * favourites are below their maximum.
 */
class FavoriteCalorieConsumingActivityUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val favoriteCalorieConsumingActivityRepository: FavoriteCalorieConsumingActivityRepository
) {
    /**
     * Fails a toggle locally, without a request, when a new favourite would go past the maximum.
     */
    class FavoriteLimitReachedException : IllegalStateException("favorite activities are at their maximum")

    private val compositeDisposable = CompositeDisposable()

    private val activityWithFavoriteProcessor = BehaviorProcessor.create<Resource<ActivityWithFavorite>>()
    val activityWithFavorite: Flowable<Resource<ActivityWithFavorite>> = activityWithFavoriteProcessor

    private val toggleFavoriteStatusProcessor = BehaviorProcessor.create<Resource<Unit>>()
    val toggleFavoriteStatus: Flowable<Resource<Unit>> = toggleFavoriteStatusProcessor

    /**
     * Set by fetch and used by toggle, which returns while it is null.
     */
    private var code: String? = null

    fun fetch(code: String) {
        this.code = code
        compositeDisposable.add(
            favoriteCalorieConsumingActivityRepository.fetchList()
                .map { it.toActivityWithFavorite(code) }
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(activityWithFavoriteProcessor::onNext)
        )
    }

    /**
     * Removes a favourite, or adds a non-favourite unless the limit is reached; then reloads the
     * state. Does nothing before the state has been loaded.
     */
    fun toggle() {
        val code = code ?: return
        val current = (activityWithFavoriteProcessor.value as? Resource.Success)?.data ?: return
        // Order matters: a favourite is removed even at the limit, matching canToggleFavorite;
        // only adding is refused there.
        val change: Completable = when {
            current.isFavoriteActivity -> favoriteCalorieConsumingActivityRepository.destroy(code)
            // Completable.error ends the chain here, so andThen never reloads and
            // activityWithFavorite keeps its value.
            current.isReachedLimit -> Completable.error(FavoriteLimitReachedException())
            else -> favoriteCalorieConsumingActivityRepository.create(code).ignoreElement()
        }
        // A failed change also skips the reload. doOnSuccess publishes the new state before map
        // turns the result into Unit for toggleFavoriteStatus.
        compositeDisposable.add(
            change.andThen(favoriteCalorieConsumingActivityRepository.fetchList())
                .map { it.toActivityWithFavorite(code) }
                .doOnSuccess { activityWithFavoriteProcessor.onNext(Resource.success(it)) }
                .map { }
                .subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(toggleFavoriteStatusProcessor::onNext)
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Example: 5 favourites, maximum 5, code absent gives isFavoriteActivity false and
     * isReachedLimit true, so toggle refuses to add.
     */
    private fun FavoriteCalorieConsumingActivities.toActivityWithFavorite(code: String) =
        ActivityWithFavorite(code = code, isFavoriteActivity = contains(code), isReachedLimit = isReachedLimit,
            favoriteItemsCount = data.size, favoriteUpperLimitCount = calorieConsumingActivitiesMaximum)
}
