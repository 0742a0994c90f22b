/*
 * Wraps a nullable LocalTime holding the goal get-up time for sleep.
 */
package com.lanvonor.domain.lifelog.sleep

import java.time.LocalTime

data class SleepGoalGetUpTime(val goalGetUpTime: LocalTime?)
