package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

//デバッグ用
@Deprecated("Important Data")
internal class DebugLog(private val name: String) : FincAppActionLog(
    "debug",
    name,
    createdAt = DateTime()
)
