/*
 * Tests FavoriteCalorieConsumingActivityUseCase against an in-memory repository that logs each
 * call. fetch(code) loads the favourites and emits whether the code is among them and whether the
 * count has reached the maximum. toggle then removes a favourite, adds a non-favourite while there
 * is room, and otherwise fails with FavoriteLimitReachedException without calling the repository.
 * A successful change is followed by a fresh fetch, so the log reads fetch, change, fetch.
 * InPlaceSchedulers runs everything on the test thread, so each result can be checked right after
 * the call.
 */
package com.lanvonor.domain.lifelog.calorieconsumingactivity

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.InPlaceSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The star on an activity: on removes it, off adds it unless the favourites are full. */
class FavoriteCalorieConsumingActivityUseCaseTest {

    /**
     * The favourite codes are kept in a mutable list, so create and destroy change what the next
     * fetchList returns.
     */
    private class FakeRepository(codes: List<String>, val maximum: Int) : FavoriteCalorieConsumingActivityRepository {
        val favorites = codes.toMutableList()
        val calls = mutableListOf<String>()
        /**
         * When this is set, create still logs the call but emits this error and adds nothing.
         */
        var failCreate: Throwable? = null

        /**
         * The code serves as both the id and the name of the activity. The tests expect destroy to
         * receive that same code.
         */
        private fun activity(code: String) = FavoriteCalorieConsumingActivity(
            CalorieConsumingActivity(code, code, ImageUrl("https://img.example/$code.png", null, null), emptyList(), emptyList())
        )

        override fun fetchList(): Single<FavoriteCalorieConsumingActivities> = Single.fromCallable {
            calls += "fetch"
            FavoriteCalorieConsumingActivities(favorites.map(::activity), maximum)
        }

        override fun create(calorieConsumingActivityId: String): Single<FavoriteCalorieConsumingActivity> =
            Single.defer {
                calls += "create $calorieConsumingActivityId"
                failCreate?.let { Single.error(it) } ?: Single.fromCallable {
                    favorites += calorieConsumingActivityId
                    activity(calorieConsumingActivityId)
                }
            }

        override fun destroy(favoriteCalorieConsumingActivityId: String): Completable = Completable.fromAction {
            calls += "destroy $favoriteCalorieConsumingActivityId"
            favorites -= favoriteCalorieConsumingActivityId
        }

        override fun bulkUpdate(calorieConsumingActivityIdsToPrioritize: List<String>): Single<FavoriteCalorieConsumingActivities> =
            throw UnsupportedOperationException()
    }

    private fun useCase(repository: FakeRepository) = FavoriteCalorieConsumingActivityUseCase(InPlaceSchedulers, repository)

    @Test
    fun fetchTellsWhetherTheActivityIsAFavouriteAndWhetherTheListIsFull() {
        val useCase = useCase(FakeRepository(listOf("walking", "yoga"), maximum = 2))
        val states = useCase.activityWithFavorite.test()
        useCase.fetch("yoga")
        // With walking and yoga loaded and a maximum of 2, yoga is a favourite and 2 of 2 reaches
        // the limit, so both flags are true.
        states.assertValues(
            Resource.inProgress(),
            Resource.success(ActivityWithFavorite("yoga", isFavoriteActivity = true, isReachedLimit = true, favoriteItemsCount = 2, favoriteUpperLimitCount = 2))
        )
    }

    @Test
    fun toggleRemovesAFavourite() {
        val repository = FakeRepository(listOf("walking", "yoga"), maximum = 2)
        val useCase = useCase(repository)
        useCase.fetch("yoga")
        val status = useCase.toggleFavoriteStatus.test()
        useCase.toggle()
        // The second fetch reloads the list after destroy. With yoga gone, the state is 1 of 2,
        // not a favourite and not full.
        assertEquals(listOf("fetch", "destroy yoga", "fetch"), repository.calls)
        status.assertValues(Resource.inProgress(), Resource.success(Unit))
        assertEquals(ActivityWithFavorite("yoga", false, false, 1, 2), useCase.activityWithFavorite.blockingFirst().value())
    }

    @Test
    fun toggleAddsAnActivityWhileThereIsRoom() {
        val repository = FakeRepository(listOf("walking"), maximum = 2)
        val useCase = useCase(repository)
        useCase.fetch("yoga")
        useCase.toggle()
        // Walking plus the added yoga makes 2 of 2, so the activity is now a favourite and the
        // list is full.
        assertEquals(listOf("fetch", "create yoga", "fetch"), repository.calls)
        assertEquals(ActivityWithFavorite("yoga", true, true, 2, 2), useCase.activityWithFavorite.blockingFirst().value())
    }

    @Test
    fun toggleRefusesToAddWhenTheFavouritesAreFull() {
        val repository = FakeRepository(listOf("walking", "running"), maximum = 2)
        val useCase = useCase(repository)
        useCase.fetch("yoga")
        val status = useCase.toggleFavoriteStatus.test()
        useCase.toggle()
        // Only the initial fetch appears: with 2 of 2 favourites the add is refused before any
        // create call.
        assertEquals(listOf("fetch"), repository.calls)
        val last = status.values().last()
        assertTrue(last is Resource.Failure && last.error is FavoriteCalorieConsumingActivityUseCase.FavoriteLimitReachedException)
        assertEquals(listOf("walking", "running"), repository.favorites)
    }

    @Test
    fun aFailedAddIsReportedAndTheStateStays() {
        val repository = FakeRepository(listOf("walking"), maximum = 2).apply { failCreate = RuntimeException("offline") }
        val useCase = useCase(repository)
        useCase.fetch("yoga")
        val status = useCase.toggleFavoriteStatus.test()
        useCase.toggle()
        // The failure's message is the error's message, offline. The state from the earlier fetch
        // stays at 1 of 2, with yoga not a favourite.
        assertEquals(Resource.failure<Unit>("offline", repository.failCreate!!), status.values().last())
        assertEquals(ActivityWithFavorite("yoga", false, false, 1, 2), useCase.activityWithFavorite.blockingFirst().value())
    }

    @Test
    fun toggleBeforeTheStateIsLoadedDoesNothing() {
        val repository = FakeRepository(listOf("walking"), maximum = 2)
        val useCase = useCase(repository)
        // No fetch has run, so there is no state to toggle. No repository call is made, and a new
        // subscriber to toggleFavoriteStatus receives nothing.
        useCase.toggle()
        assertEquals(emptyList<String>(), repository.calls)
        useCase.toggleFavoriteStatus.test().assertNoValues()
    }
}
