package com.lanvonor.domain.lifelog.calorieconsumingactivity

import java.io.Serializable

/**
 * A duration in hours and minutes, as the time picker shows it. Seconds are dropped.
 */
data class ActivityTime(val hour: Int, val minute: Int) : Serializable {

    val asMinute: Int get() = hour * MINUTES_PER_HOUR + minute

    val asSecond: Int get() = asMinute * SECONDS_PER_MINUTE

    companion object {
        private const val MINUTES_PER_HOUR = 60
        private const val SECONDS_PER_MINUTE = 60

        fun createFromSecond(seconds: Int): ActivityTime {
            val minutes = seconds / SECONDS_PER_MINUTE
            return ActivityTime(minutes / MINUTES_PER_HOUR, minutes % MINUTES_PER_HOUR)
        }
    }
}
