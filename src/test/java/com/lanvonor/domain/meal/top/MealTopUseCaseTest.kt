/*
 * Tests that MealTopUseCase and MealAdvicesUseCase keep their loaded days when a later fetch
 * fails. Each repository answers its first call with seven days ending at the requested end date,
 * and every later call with an IOException. The tests then step back through the days and compare
 * the current date of the last successful state with today.
 */
package com.lanvonor.domain.meal.top

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.advice.IMealAdviceRepository
import com.lanvonor.domain.meal.advice.MealAdvice
import com.lanvonor.domain.meal.advice.MealAdvices
import com.lanvonor.domain.meal.advice.MealAdvicesUseCase
import com.lanvonor.domain.util.InPlaceSchedulers
import io.reactivex.Single
import java.io.IOException
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The meal top: the user pages back through the loaded days while the week before is prefetched,
 * and the day's advice stays loaded when refreshing the day fails.
 */
class MealTopUseCaseTest {

    /**
     * Uses the first enum constant and zero values, since these tests check only dates.
     */
    private fun record(type: UserMeal.Type) = MealRecord(type, MealRecordState.values()[0], "", 0.0)

    private fun board(day: LocalDate) = MealBoard(
        Calorie(0.0, 0.0, CalorieRatio(0.0), CalorieRatio(0.0), CalorieState.UNKNOWN),
        day,
        record(UserMeal.Type.values()[0]),
        record(UserMeal.Type.values()[0]),
        record(UserMeal.Type.values()[0]),
        record(UserMeal.Type.values()[0]),
        emptyList()
    )

    @Test
    fun aFailedPrefetchOfTheEarlierWeekKeepsTheLoadedDays() {
        var calls = 0
        val repository = object : IMealTopRepository {
            override fun fetchMealTop(start: LocalDate, end: LocalDate): Single<MealTop> =
                if (calls++ == 0) {
                    // Holds boards for end and the six days before it, newest first.
                    Single.just(MealTop.create((0L..6L).map { board(end.minusDays(it)) }))
                } else {
                    Single.error(IOException("offline"))
                }
        }
        val useCase = MealTopUseCase(repository, InPlaceSchedulers)
        val states = useCase.mealTop.test()
        useCase.fetchInitial()

        // The third step back comes near the oldest loaded day and starts the prefetch, which
        // fails; the fourth step still goes back a day.
        repeat(4) { useCase.prevDateWithPreFetchIfNeeded() }

        val last = states.values().last() as Resource.Success<MealTop>
        // Four steps back from today gives a date four days earlier, even though the prefetch
        // failed.
        assertEquals(LocalDate.now().minusDays(4), last.data.currentDate)
    }

    @Test
    fun aFailedRefreshOfTheDayKeepsTheLoadedAdvices() {
        var calls = 0
        val repository = object : IMealAdviceRepository {
            override fun fetchMealAdvices(start: LocalDate, end: LocalDate): Single<MealAdvices> =
                if (calls++ == 0) {
                    Single.just(MealAdvices.create((0L..6L).map { MealAdvice.createEmpty(end.minusDays(it)) }))
                } else {
                    Single.error(IOException("offline"))
                }
        }
        val useCase = MealAdvicesUseCase(repository, InPlaceSchedulers)
        val states = useCase.mealAdvices.test()
        useCase.fetchInitial()

        // This refresh is the second repository call, so it fails. The step back still lands on
        // yesterday, using the first week's advices.
        useCase.updateCurrent()
        useCase.prevDateWithPreFetchIfNeeded()

        val last = states.values().last() as Resource.Success<MealAdvices>
        assertEquals(LocalDate.now().minusDays(1), last.data.currentDate)
    }
}
