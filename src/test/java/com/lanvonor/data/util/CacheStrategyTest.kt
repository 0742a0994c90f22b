/*
 * Each strategy takes an entry's creation Instant and says whether the entry is still valid by the
 * current clock. The tests build creation times by moving now back and forward, on both sides of
 * each limit.
 */
package com.lanvonor.data.util

import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The validity rules the in-memory data stores apply to their cached objects.
 */
class CacheStrategyTest {
    /**
     * A getter, so every use reads the clock again instead of one value fixed when the test
     * starts.
     */
    private val now: Instant get() = Instant.now()

    @Test
    fun hoursStrategyKeepsAnEntryForItsHoursOnly() {
        val sixHours = HoursCacheStrategy(6)
        assertTrue(sixHours.isValid(now.minus(Duration.ofHours(5))))
        assertFalse(sixHours.isValid(now.minus(Duration.ofHours(7))))
        // A zero-hour strategy rejects even an entry one second old.
        assertFalse(HoursCacheStrategy(0).isValid(now.minusSeconds(1)))
        assertFalse("a creation time in the future is invalid", sixHours.isValid(now.plusSeconds(60)))
    }

    @Test
    fun daysStrategyKeepsAnEntryForItsDaysOnly() {
        val oneDay = DaysCacheStrategy(1)
        // 23 hours is inside one day and 25 hours is past it.
        assertTrue(oneDay.isValid(now.minus(Duration.ofHours(23))))
        assertFalse(oneDay.isValid(now.minus(Duration.ofHours(25))))
        assertFalse(DaysCacheStrategy(0).isValid(now.minusSeconds(1)))
        assertFalse(oneDay.isValid(now.plusSeconds(60)))
    }

    @Test
    fun alwaysStrategiesIgnoreTheAge() {
        // Instant.EPOCH gives a very old entry, which AlwaysValidStrategy still accepts, while
        // AlwaysInvalidStrategy rejects one made just now.
        val old = Instant.EPOCH
        assertTrue(AlwaysValidStrategy.isValid(old))
        assertFalse(AlwaysInvalidStrategy.isValid(now))
    }
}
