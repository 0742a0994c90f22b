/*
 * Selected state carrying a non-null chosen sleep data source.
 */
package com.lanvonor.domain.lifelog.datasource

data class Exist(override val value: SleepVisibleDataSource): Selected()
