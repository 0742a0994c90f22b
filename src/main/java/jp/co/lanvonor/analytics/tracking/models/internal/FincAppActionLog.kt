/*
 * Base class for action logs: it holds the category, name, mutable params map and creation time.
 * toString emits eleven "|"-joined columns ending in a space and newline. Subclasses share the
 * streams set here. They can grow params through appendExtra before serialising. A null user id is
 * passed to FincLog as an empty string.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

import org.joda.time.DateTime

/**
 * The alias is mutable so subclasses' mutableMapOf results can be passed in, and appendExtra can
 * write into them.
 */
internal typealias LogParams = MutableMap<String, String>

/**
 * Base class for action logs.
 */
abstract class FincAppActionLog(
    private val category: String,
    private val name: String = "",
    private val params: LogParams = mutableMapOf(),
    private val createdAt: DateTime,
    userId: String? = null
) : FincLog(userId ?: ""){
    override val stagingStream = "fincapp-action-logs-staging"
    override val prodStream = "fincapp-action-logs-production"

    override fun toString(): String {
        // Column order is time, category, name, params, fincUserId, uuid, appVersion, an empty
        // column, "android", appRegion, and an empty column. For example, params {a=1, b=2} give
        // "a=1&b=2", unescaped.
        val data = arrayOf(
            this.createdAt.toString("yyyy-MM-dd HH:mm:ss"),
            this.category,
            this.name,
            this.params.map{ entry ->
                val (key, value) = entry
                "$key=$value"
            }.joinToString("&"),
            this.fincUserId,
            this.uuid,
            this.appVersion,
            "",
            "android",
            this.appRegion,
            ""
        )
        return "${
            data.joinToString(
                separator = "|"
            )
        } \n"
    }

    // An existing key is overwritten, and the new value shows up only in later toString calls.
    fun appendExtra(key: String, value: String) {
        this.params[key] = value
    }

    // Entries are applied in the map's iteration order, so a key already present keeps its
    // position but takes the new value.
    fun appendExtras(logParams: Map<String, String>) {
        logParams.forEach { entry ->
            appendExtra(entry.key, entry.value)
        }
    }
}
