package co.jp.lanvonor.domain.graphql

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * A GraphQL request: a query text with placeholders, and the values that replace them.
 */
abstract class GraphQlQuery {

    protected abstract val query: String

    /** Placeholder to the text that replaces it, quotes included. */
    abstract val keyMap: Map<String, String>

    /**
     * The request body: only the "query" key, holding the filled-in document.
     */
    fun createQuery(): Map<String, String> =
        mapOf("query" to keyMap.entries.fold(query) { text, (key, value) -> text.replace(key, value) })

    /**
     * A date-time as a quoted GraphQL string, e.g. "2020-04-01T00:00:00+09:00".
     */
    protected fun toGraphQlDate(date: DateTime): String = "\"" + GRAPHQL_DATE_FORMAT.print(date) + "\""

    companion object {
        private val GRAPHQL_DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
    }
}
