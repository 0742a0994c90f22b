/*
 * Holds three averaged sleep durations: sleeping time, start and end.
 */
package com.lanvonor.domain.lifelog.sleep

import java.time.Duration

class SleepAverage(
    val avgSleepingTime: Duration,
    val avgStartedAt: Duration,
    val avgEndedAt: Duration
)
