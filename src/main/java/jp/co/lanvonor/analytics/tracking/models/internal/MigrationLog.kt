/*
 * Records a "complete" auth_migration action carrying the given count, timestamped at
 * construction.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

open class MigrationLog(count: String) : FincAppActionLog(
        "complete", "auth_migration",
        mutableMapOf("count" to count),
        DateTime(),
        null
)
