/*
 * Pairs the current selection with the listed sources; the change flag defaults to false.
 */
package com.lanvonor.domain.lifelog.datasource

data class SleepVisibleDataSources(
    val selected: Selected,
    val items: List<SleepVisibleDataSource>,
    val isChangeDataSource: Boolean = false
)
