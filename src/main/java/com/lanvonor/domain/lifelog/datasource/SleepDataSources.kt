/*
 * Looks up a source by id within a given list, falling back to Unknown instead of throwing.
 */
package com.lanvonor.domain.lifelog.datasource

data class SleepDataSources(val dataSources: List<SleepDataSource>) {
    /**
     * The first match wins when ids repeat.
     */
    fun sleepDataSource(id: Int): SleepDataSource = dataSources
        .firstOrNull { it.id == id }
        ?: SleepDataSource.Unknown
}
