/*
 * Builds the GraphQL request for one day's menstruation data: the current and previous periods,
 * plus that day's note, intercourse record and basal body temperature, all keyed by a single date
 * placeholder.
 */
package co.jp.lanvonor.data.menstruation

import co.jp.lanvonor.domain.graphql.GraphQlQuery
import org.joda.time.DateTime

class MenstruationDailyDataQuery(val date: DateTime) : GraphQlQuery() {
    override val query: String
        get() = """
        {
            menstruations (targetAt: <% date %>) {
                menstruation_period {
                    id
                    started_at
                    ended_at
                }
                previous_menstruation_period {
                    id
                    started_at
                    ended_at
                }
                daily_note {
                    acted_at
                    note
                }
                sexual_intercourse {
                    acted_at
                    sexual_intercourse
                }
                basal_body_temperature {
                    measured_at
                    temperature
                }
            }
        }
    """
    /**
     * The key must equal the placeholder text in the query string character for character.
     */
    override val keyMap: Map<String, String>
        get() = mapOf("<% date %>" to toGraphQlDate(date))
}
