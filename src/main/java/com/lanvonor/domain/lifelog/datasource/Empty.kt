package com.lanvonor.domain.lifelog.datasource

/**
 * Nothing selected: there is no value.
 */
object Empty : Selected() {
    override val value: SleepVisibleDataSource? = null
}
