/*
 * Enumerates sleep data sources by numeric id and resource name; both lookups throw
 * IllegalArgumentException when nothing matches, so Unknown (-1) comes back only for its own id or
 * name.
 */
package com.lanvonor.domain.lifelog.datasource

enum class SleepDataSource(val id: Int, val resourceName: String) {
    Manual(1, "manual"),
    Fitbit(2, "fitbit"),
    Unknown(-1, "unknown");

    companion object {
        @JvmStatic
        fun fromId(id: Int): SleepDataSource = SleepDataSource.values().firstOrNull { it.id == id }
            ?: throw IllegalArgumentException("$id is invalid data source.")

        @JvmStatic
        fun fromName(resourceName: String): SleepDataSource = SleepDataSource.values().firstOrNull { it.resourceName == resourceName }
            ?: throw IllegalArgumentException("$resourceName is invalid data source.")
    }
}
