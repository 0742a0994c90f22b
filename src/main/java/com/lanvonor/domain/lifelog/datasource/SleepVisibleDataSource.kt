/*
 * Value holding a data source's id, resource name and name.
 */
package com.lanvonor.domain.lifelog.datasource

data class SleepVisibleDataSource(
    val id: Int,
    val resourceName: String,
    val name: Int
)
