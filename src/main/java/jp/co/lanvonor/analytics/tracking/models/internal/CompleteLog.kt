/*
 * Action log with category "complete", named by actionName, with an empty params column and a
 * timestamp taken when the object is built.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

@Deprecated("Important Data")
internal open class CompleteLog(
    actionName: String
) : FincAppActionLog(
    "complete",
    actionName,
    createdAt = DateTime()
)
