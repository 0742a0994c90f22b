/*
 * Wraps a list of HealthActivity values in a single immutable holder.
 */
package com.lanvonor.domain.healthactivity

data class HealthActivities(
    val healthActivities: List<HealthActivity>
)
