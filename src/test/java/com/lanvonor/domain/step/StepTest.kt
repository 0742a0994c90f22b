/*
 * Checks that daily aggregation counts only today's records. A record of 100 steps at this hour
 * today and one of 50 at the same hour yesterday must sum to 100, not 150.
 */
package com.lanvonor.domain.step

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The steps board sums the step records of today by hour. */
class StepTest {

    @Test
    fun yesterdaysStepsAtTheSameHourAreNotAddedToToday() {
        val thisHour = OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS)
        val step = Step(
            listOf(
                Step.StepsCount(1, 100, thisHour),
                Step.StepsCount(2, 50, thisHour.minusDays(1)),
            )
        )

        assertEquals(100, step.aggregateNow(TimeUnit.DAILY).sumOf { it.stepCount })
    }
}
