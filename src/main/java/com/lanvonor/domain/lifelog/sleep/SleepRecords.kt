/*
 * Holds a list of sleep records, empty when none is given.
 */
package com.lanvonor.domain.lifelog.sleep

data class SleepRecords(
    val items: List<SleepRecord> = listOf()
)
