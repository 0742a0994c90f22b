/*
 * Builds the GraphQL request for the menstruation calendar. One query text asks for the average
 * cycle, expected and recorded periods, fertile windows, expected ovulations, daily notes and
 * intercourse records, each bounded by the same start and end placeholders.
 */
package co.jp.lanvonor.data.menstruation

import co.jp.lanvonor.domain.graphql.GraphQlQuery
import org.joda.time.Interval

class MenstruationCalendarQuery(val interval: Interval) : GraphQlQuery() {
    override val query: String
        get() = """
        {
         menstruationAverageCycle(startAt: <% start_date %>, endAt: <% end_date %>)
         menstruationExpectedPeriods(startAt: <% start_date %>, endAt: <% end_date %>) {
            id
            started_at
            ended_at
          }
          menstruationFertilePeriods(startAt: <% start_date %>, endAt: <% end_date %>) {
            fertile_start_at
            fertile_end_at
            most_fertile_start_at
            most_fertile_end_at
          }
          menstruationExpectedOvulations(startAt: <% start_date %>, endAt: <% end_date %>)
          menstruationPeriods(startAt: <% start_date %>, endAt: <% end_date %>) {
            id
            started_at
            ended_at
          }
          menstruationDailyNotes(startAt: <% start_date %>, endAt: <% end_date %>) {
            acted_at,
            note
          }
          menstruationSexualIntercourses(startAt: <% start_date %>, endAt: <% end_date %>) {
            acted_at,
            sexual_intercourse
          }
          }
          """
    /**
     * Both values come from one interval, so every field is requested for the same range; each key
     * must match its placeholder text in the query exactly.
     */
    override val keyMap: Map<String, String>
        get() = interval.let { mapOf("<% start_date %>" to toGraphQlDate(it.start), "<% end_date %>" to toGraphQlDate(it.end)) }
}
