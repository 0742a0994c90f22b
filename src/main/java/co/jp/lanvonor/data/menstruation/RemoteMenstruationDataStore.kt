/*
 * Talks to the service for menstruation data. Reads build a GraphQL query string from a date or an
 * interval and unwrap the response envelope, while writes pass the post data straight through.
 */
package co.jp.lanvonor.data.menstruation

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.graphql.GraphQlQuery
import co.jp.lanvonor.domain.menstruation.FincMenstruationCalendarModel
import co.jp.lanvonor.domain.menstruation.FincMenstruationDailyData
import co.jp.lanvonor.domain.menstruation.FincMenstruationPostData

import io.reactivex.Observable

import org.joda.time.DateTime
import org.joda.time.Interval

class RemoteMenstruationDataStore(private val menstruationService: FincMenstruationService) : MenstruationDataStore {



    /**
     * The repository calls this for records marked as new and calls updateDailyData for the rest.
     */
    fun saveDailyData(dailyData: FincMenstruationPostData): Observable<FincMenstruationDailyData>{
        return menstruationService.postMenstruationPeriod(dailyData)
    }

    fun updateDailyData(dailyData: FincMenstruationPostData): Observable<FincMenstruationDailyData>{
        return menstruationService.updateMenstruationPeriod(dailyData)
    }

    /**
     * cacheStrategy does not affect the request: only the date shapes the query, and the map
     * strips the envelope down to its menstruations field.
     */
    override fun getMenstruationDailyData(date: DateTime, cacheStrategy: CacheStrategy): Observable<FincMenstruationDailyData> {
        val query: GraphQlQuery = MenstruationDailyDataQuery(date)
        return menstruationService.getDailyMenstruationData(query.createQuery()).map { it.data.menstruations }
    }

    /**
     * As with daily data, the strategy is unused, and only the interval shapes the query.
     */
    override fun getMenstruationCalendarInfo(interval: Interval, cacheStrategy: CacheStrategy): Observable<FincMenstruationCalendarModel> {
        val query: GraphQlQuery = MenstruationCalendarQuery(interval)
        return menstruationService.getMenstruationCalendar(query.createQuery()).map { it.data }
    }

}
